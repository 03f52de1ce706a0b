/*
 * Finds, by reflection over generic superclasses, which ViewBinding and ViewModel classes an
 * activity or fragment subclass names as type arguments, then builds them for that owner.
 * findTypeArgument walks from the owner's own class up toward Object. The two public getters call
 * it with their base type, fetch what the owner supplies (a LayoutInflater, or a ViewModelStore
 * plus the Application) and return null when the type argument or the owner's part is missing.
 */
package com.torlanex.library.core.common;

import android.app.Activity;
import android.app.Application;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Resolves the ViewBinding and ViewModel type arguments of an activity or fragment class, looking
 * through every generic superclass ("multi layer"), and creates instances of them.
 */
public final class ClassKit {

    private ClassKit() {
    }

    /**
     * The first type argument in the superclass chain of owner's class that is a subclass of base.
     */
    @SuppressWarnings("unchecked")
    public static <T> Class<T> findTypeArgument(Class<?> ownerClass, Class<T> base) {
        Class<?> cls = ownerClass;
        // Nearer classes are checked first, so an argument given by the concrete subclass wins
        // over one given further up; getGenericInterfaces is never consulted.
        while (cls != null && cls != Object.class) {
            Type type = cls.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                    // A parameterized argument counts by its raw class, so Foo<Bar> matches as
                    // Foo; a type variable such as VB is not a Class and is skipped, so the walk
                    // goes on up the chain.
                    Type raw = arg instanceof ParameterizedType ? ((ParameterizedType) arg).getRawType() : arg;
                    if (raw instanceof Class && base.isAssignableFrom((Class<?>) raw)) {
                        return (Class<T>) raw;
                    }
                }
            }
            cls = cls.getSuperclass();
        }
        return null;
    }

    /**
     * Inflates the binding named by the owner's type arguments with the owner's layout inflater
     * (activity or fragment). Null when there is none or inflation fails.
     */
    public static ViewBinding getViewBindingIfMultiLayer(Object owner) {
        Class<ViewBinding> bindingClass = findTypeArgument(owner.getClass(), ViewBinding.class);
        LayoutInflater inflater = null;
        if (owner instanceof Activity) {
            inflater = ((Activity) owner).getLayoutInflater();
        } else if (owner instanceof Fragment) {
            inflater = ((Fragment) owner).getLayoutInflater();
        }
        if (bindingClass == null || inflater == null) {
            return null;
        }
        try {
            // Binding classes are expected to expose a static inflate(LayoutInflater), found by
            // name and invoked with a null receiver; any failure, including an exception thrown
            // inside inflate, lands in the catch below.
            Method inflate = bindingClass.getMethod("inflate", LayoutInflater.class);
            return (ViewBinding) inflate.invoke(null, inflater);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The view model named by the owner's type arguments, from the owner's ViewModelStore.
     * AndroidViewModel subclasses get the Application. Null when there is none.
     */
    public static ViewModel getViewModelIfMultiLayer(Object owner) {
        Class<ViewModel> vmClass = findTypeArgument(owner.getClass(), ViewModel.class);
        // The provider needs a ViewModelStoreOwner; a store owner that is neither activity nor
        // fragment also ends with null below.
        if (vmClass == null || !(owner instanceof ViewModelStoreOwner)) {
            return null;
        }
        Application app;
        if (owner instanceof Activity) {
            app = ((Activity) owner).getApplication();
        } else if (owner instanceof Fragment) {
            // requireActivity throws IllegalStateException when the fragment is not attached, so
            // this must run after attachment.
            app = ((Fragment) owner).requireActivity().getApplication();
        } else {
            return null;
        }
        // The factory hands the Application to AndroidViewModel subclasses and uses the
        // no-argument constructor otherwise; get returns the instance already held in the owner's
        // store for vmClass when there is one.
        return new ViewModelProvider((ViewModelStoreOwner) owner,
                ViewModelProvider.AndroidViewModelFactory.getInstance(app)).get(vmClass);
    }
}

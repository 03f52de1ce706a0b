/*
 * Binds the bottom voice-recognizer dialog layout to typed fields: a wave view inside a frame, the
 * close and voice-input icons, a countdown row, the tips and template texts with a constraint
 * Group, and the recognized voice text. inflate builds the layout detached, optionally adds it to
 * a parent, then passes it to bind. bind looks up twelve children by id and wraps them with the
 * root. The top-level view is cast to FrameLayout, and a missing child stops construction with an
 * exception naming its resource.
 */
package com.jz.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jz.common.R;
import com.jz.common.widget.voicewave.CommonVoiceWaveView;

public final class CommonDialogBottomVoiceRecognizerBinding implements ViewBinding {
    /**
     * Typed as FrameLayout because bind casts the top-level view; a layout with another root type
     * would fail there with ClassCastException.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout flVoiceWave;

    /**
     * A constraint Group holds no children of its own; it references other views by id so their
     * visibility can be switched together.
     */
    @NonNull
    public final Group groupTipsTemplate;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final AppCompatImageView ivVoiceInput;

    @NonNull
    public final LinearLayout llCountdown;

    @NonNull
    public final TextView tvCountdown;

    @NonNull
    public final TextView tvCountdownTitle;

    @NonNull
    public final AppCompatTextView tvTemplateContent;

    @NonNull
    public final AppCompatTextView tvTipsSecondaryTitle;

    @NonNull
    public final AppCompatTextView tvTipsTitle;

    @NonNull
    public final AppCompatTextView tvVoiceContent;

    @NonNull
    public final CommonVoiceWaveView viewVoiceWave;

    private CommonDialogBottomVoiceRecognizerBinding(
            @NonNull FrameLayout rootView,
            @NonNull FrameLayout flVoiceWave,
            @NonNull Group groupTipsTemplate,
            @NonNull AppCompatImageView ivClose,
            @NonNull AppCompatImageView ivVoiceInput,
            @NonNull LinearLayout llCountdown,
            @NonNull TextView tvCountdown,
            @NonNull TextView tvCountdownTitle,
            @NonNull AppCompatTextView tvTemplateContent,
            @NonNull AppCompatTextView tvTipsSecondaryTitle,
            @NonNull AppCompatTextView tvTipsTitle,
            @NonNull AppCompatTextView tvVoiceContent,
            @NonNull CommonVoiceWaveView viewVoiceWave) {
        this.rootView = rootView;
        this.flVoiceWave = flVoiceWave;
        this.groupTipsTemplate = groupTipsTemplate;
        this.ivClose = ivClose;
        this.ivVoiceInput = ivVoiceInput;
        this.llCountdown = llCountdown;
        this.tvCountdown = tvCountdown;
        this.tvCountdownTitle = tvCountdownTitle;
        this.tvTemplateContent = tvTemplateContent;
        this.tvTipsSecondaryTitle = tvTipsSecondaryTitle;
        this.tvTipsTitle = tvTipsTitle;
        this.tvVoiceContent = tvVoiceContent;
        this.viewVoiceWave = viewVoiceWave;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonDialogBottomVoiceRecognizerBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent: the root is inflated without parent layout params and is never
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonDialogBottomVoiceRecognizerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attaching, so inflate returns the layout's own root
        // instead of parent, and the manual addView then attaches it. Passing attachToParent true
        // with a null parent fails at addView.
        View root = inflater.inflate(R.layout.common_dialog_bottom_voice_recognizer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static CommonDialogBottomVoiceRecognizerBinding bind(@NonNull View rootView) {
        int id;

        // Every lookup writes id first, so when a child is missing the break leaves its id in
        // place. The lookups run in the listed order, so fl_voice_wave is reported before any
        // other when several are absent.
        missingId:
        {
            id = R.id.fl_voice_wave;
            FrameLayout flVoiceWave = ViewBindings.findChildViewById(rootView, id);
            if (flVoiceWave == null) {
                break missingId;
            }

            id = R.id.group_tips_template;
            // Group is itself a View in the layout tree, so it is found by id like any other view.
            Group groupTipsTemplate = ViewBindings.findChildViewById(rootView, id);
            if (groupTipsTemplate == null) {
                break missingId;
            }

            id = R.id.iv_close;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_voice_input;
            AppCompatImageView ivVoiceInput = ViewBindings.findChildViewById(rootView, id);
            if (ivVoiceInput == null) {
                break missingId;
            }

            id = R.id.ll_countdown;
            LinearLayout llCountdown = ViewBindings.findChildViewById(rootView, id);
            if (llCountdown == null) {
                break missingId;
            }

            id = R.id.tv_countdown;
            TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
            if (tvCountdown == null) {
                break missingId;
            }

            id = R.id.tv_countdown_title;
            TextView tvCountdownTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCountdownTitle == null) {
                break missingId;
            }

            id = R.id.tv_template_content;
            AppCompatTextView tvTemplateContent = ViewBindings.findChildViewById(rootView, id);
            if (tvTemplateContent == null) {
                break missingId;
            }

            id = R.id.tv_tips_secondary_title;
            AppCompatTextView tvTipsSecondaryTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTipsSecondaryTitle == null) {
                break missingId;
            }

            id = R.id.tv_tips_title;
            AppCompatTextView tvTipsTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTipsTitle == null) {
                break missingId;
            }

            id = R.id.tv_voice_content;
            AppCompatTextView tvVoiceContent = ViewBindings.findChildViewById(rootView, id);
            if (tvVoiceContent == null) {
                break missingId;
            }

            id = R.id.view_voice_wave;
            CommonVoiceWaveView viewVoiceWave = ViewBindings.findChildViewById(rootView, id);
            if (viewVoiceWave == null) {
                break missingId;
            }

            // The cast assumes the passed root is a FrameLayout; it is made only after all twelve
            // lookups succeed.
            return new CommonDialogBottomVoiceRecognizerBinding((FrameLayout) rootView, flVoiceWave, groupTipsTemplate,
                    ivClose, ivVoiceInput, llCountdown, tvCountdown, tvCountdownTitle, tvTemplateContent,
                    tvTipsSecondaryTitle, tvTipsTitle, tvVoiceContent, viewVoiceWave);
        }

        // Reached only by a break. getResourceName gives the full name of the id still held in id,
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

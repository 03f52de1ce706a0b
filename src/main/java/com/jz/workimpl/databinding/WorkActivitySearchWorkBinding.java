/*
 * Binds the work_activity_search_work layout. It has a title row with back, input, clear, voice
 * and search controls, and a search page with history, hot, guess and keyword lists. It also has a
 * result section with area and type selectors and a work list, plus a voice-input view. The
 * inflate overloads build the tree and call bind. bind resolves all twenty children in one fixed
 * pass and builds a holder with every field set. The holder gives callers direct references to
 * switch between the page and result sections, with no repeated ID searches.
 */
package com.jz.workimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jz.scaffold.jgjui.layout.JGJUILinearLayout;
import com.jz.scaffold.refresh.common.CommonRefreshLayoutContainer;
import com.jz.workimpl.R;

/** Holds the views of work_activity_search_work. */
public final class WorkActivitySearchWorkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * llTitle is typed as JGJUILinearLayout, so the ll_title view must be that class or a subclass.
   * Otherwise the cast on the lookup result throws ClassCastException.
   */
  @NonNull
  public final JGJUILinearLayout llTitle;

  @NonNull
  public final ImageView ivBack;

  /**
   * etInput is typed as EditText, so the layout's et_input must be an EditText or a subclass. This
   * check happens during the lookup in bind.
   */
  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final TextView tvSearch;

  /**
   * clSearchPage, clLatest, clSearchResult, clWorkArea and clWorkType are all declared as
   * LinearLayout. Each lookup therefore requires a LinearLayout, or a subclass, under the matching
   * ID.
   */
  @NonNull
  public final LinearLayout clSearchPage;

  @NonNull
  public final LinearLayout clLatest;

  @NonNull
  public final TextView tvClear;

  /**
   * The four RecyclerView fields are looked up separately and checked one by one. If one of them
   * is missing, bind fails even when the others are present.
   */
  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final RecyclerView rvHot;

  @NonNull
  public final RecyclerView rvGuess;

  @NonNull
  public final RecyclerView rvKeyword;

  @NonNull
  public final LinearLayout clSearchResult;

  @NonNull
  public final LinearLayout clWorkArea;

  @NonNull
  public final TextView tvWorkArea;

  @NonNull
  public final LinearLayout clWorkType;

  @NonNull
  public final TextView tvWorkType;

  /**
   * rcWorkList is a CommonRefreshLayoutContainer, the same type that other layouts in this package
   * use for their lists.
   */
  @NonNull
  public final CommonRefreshLayoutContainer rcWorkList;

  /**
   * viewVoiceInput is a plain View. Any view class under view_voice_input binds, but through this
   * field it exposes only the methods of View.
   */
  @NonNull
  public final View viewVoiceInput;

  /**
   * Twenty views are passed in the same order that bind looks them up. Many parameters share the
   * types LinearLayout, TextView and RecyclerView, so a swapped argument would compile and
   * silently bind the wrong view.
   */
  private WorkActivitySearchWorkBinding(@NonNull LinearLayout rootView, @NonNull JGJUILinearLayout llTitle, @NonNull ImageView ivBack, @NonNull EditText etInput, @NonNull ImageView ivClear, @NonNull ImageView ivVoice, @NonNull TextView tvSearch, @NonNull LinearLayout clSearchPage, @NonNull LinearLayout clLatest, @NonNull TextView tvClear, @NonNull RecyclerView rvHistory, @NonNull RecyclerView rvHot, @NonNull RecyclerView rvGuess, @NonNull RecyclerView rvKeyword, @NonNull LinearLayout clSearchResult, @NonNull LinearLayout clWorkArea, @NonNull TextView tvWorkArea, @NonNull LinearLayout clWorkType, @NonNull TextView tvWorkType, @NonNull CommonRefreshLayoutContainer rcWorkList, @NonNull View viewVoiceInput) {
    this.rootView = rootView;
    this.llTitle = llTitle;
    this.ivBack = ivBack;
    this.etInput = etInput;
    this.ivClear = ivClear;
    this.ivVoice = ivVoice;
    this.tvSearch = tvSearch;
    this.clSearchPage = clSearchPage;
    this.clLatest = clLatest;
    this.tvClear = tvClear;
    this.rvHistory = rvHistory;
    this.rvHot = rvHot;
    this.rvGuess = rvGuess;
    this.rvKeyword = rvKeyword;
    this.clSearchResult = clSearchResult;
    this.clWorkArea = clWorkArea;
    this.tvWorkArea = tvWorkArea;
    this.clWorkType = clWorkType;
    this.tvWorkType = tvWorkType;
    this.rcWorkList = rcWorkList;
    this.viewVoiceInput = viewVoiceInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkActivitySearchWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkActivitySearchWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached. When attachToParent is true, it is added through
    // addView, and parent must be non-null.
    View root = inflater.inflate(R.layout.work_activity_search_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkActivitySearchWorkBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run top to bottom and stop at the first null. For example, if only
    // view_voice_input is absent, all nineteen earlier lookups still succeed before the break, and
    // id ends at R.id.view_voice_input.
    missingId: {
      id = R.id.ll_title;
      JGJUILinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.cl_search_page;
      LinearLayout clSearchPage = ViewBindings.findChildViewById(rootView, id);
      if (clSearchPage == null) {
        break missingId;
      }

      id = R.id.cl_latest;
      LinearLayout clLatest = ViewBindings.findChildViewById(rootView, id);
      if (clLatest == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.rv_history;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.rv_hot;
      RecyclerView rvHot = ViewBindings.findChildViewById(rootView, id);
      if (rvHot == null) {
        break missingId;
      }

      id = R.id.rv_guess;
      RecyclerView rvGuess = ViewBindings.findChildViewById(rootView, id);
      if (rvGuess == null) {
        break missingId;
      }

      id = R.id.rv_keyword;
      RecyclerView rvKeyword = ViewBindings.findChildViewById(rootView, id);
      if (rvKeyword == null) {
        break missingId;
      }

      id = R.id.cl_search_result;
      LinearLayout clSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (clSearchResult == null) {
        break missingId;
      }

      id = R.id.cl_work_area;
      LinearLayout clWorkArea = ViewBindings.findChildViewById(rootView, id);
      if (clWorkArea == null) {
        break missingId;
      }

      id = R.id.tv_work_area;
      TextView tvWorkArea = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkArea == null) {
        break missingId;
      }

      id = R.id.cl_work_type;
      LinearLayout clWorkType = ViewBindings.findChildViewById(rootView, id);
      if (clWorkType == null) {
        break missingId;
      }

      id = R.id.tv_work_type;
      TextView tvWorkType = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkType == null) {
        break missingId;
      }

      id = R.id.rc_work_list;
      CommonRefreshLayoutContainer rcWorkList = ViewBindings.findChildViewById(rootView, id);
      if (rcWorkList == null) {
        break missingId;
      }

      id = R.id.view_voice_input;
      View viewVoiceInput = ViewBindings.findChildViewById(rootView, id);
      if (viewVoiceInput == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. It runs only after all twenty children are found,
      // so a missing child is reported before a wrong root type.
      return new WorkActivitySearchWorkBinding((LinearLayout) rootView, llTitle, ivBack, etInput, ivClear, ivVoice, tvSearch, clSearchPage, clLatest, tvClear, rvHistory, rvHot, rvGuess, rvKeyword, clSearchResult, clWorkArea, tvWorkArea, clWorkType, tvWorkType, rcWorkList, viewVoiceInput);
    }
    // id still holds the ID whose lookup returned null. getResourceName turns it into a
    // package:type/entry string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * An abstract data-binding holder for the doctor's own profile screen. Its constructor passes the
 * first three arguments to ViewDataBinding, then copies fourteen views into public final fields
 * that screen code reads directly.
 */
package com.daltetix.opd.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Holds the views of the doctor's own profile: the header, the education and languages block, the
 * availability chart links, and the tab strip with its pager. Every field is set once in the
 * constructor.
 */
public abstract class DoctorPersonalProfileViewFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final TextView doctorName;

  @NonNull
  public final TextView profileStatus;

  @NonNull
  public final TextView hospitalName;

  @NonNull
  public final TextView expandToggle;

  @NonNull
  public final LinearLayout educationLanguages;

  @NonNull
  public final TextView degreeTextView;

  @NonNull
  public final TextView skills;

  /**
   * languageSpoken and languages are neighbouring TextView parameters, so exchanging them compiles
   * and puts each text in the other's view.
   */
  @NonNull
  public final TextView languageSpoken;

  @NonNull
  public final TextView languages;

  /**
   * The two chart fields are also adjacent TextViews, and physicalScheduleChart must come first.
   */
  @NonNull
  public final TextView physicalScheduleChart;

  @NonNull
  public final TextView videoScheduleChart;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Ten of the fourteen view parameters are TextView, so a swapped pair among them still compiles.
   * Only imgProfile, educationLanguages, tabLayout and viewPager have types that prevent them from
   * being passed in place of a TextView.
   */
  protected DoctorPersonalProfileViewFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgProfile, TextView doctorName, TextView profileStatus, TextView hospitalName,
      TextView expandToggle, LinearLayout educationLanguages, TextView degreeTextView,
      TextView skills, TextView languageSpoken, TextView languages,
      TextView physicalScheduleChart, TextView videoScheduleChart, TabLayout tabLayout,
      ViewPager viewPager) {
    // Fields are still null while the ViewDataBinding constructor runs, because they are assigned
    // only after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgProfile = imgProfile;
    this.doctorName = doctorName;
    this.profileStatus = profileStatus;
    this.hospitalName = hospitalName;
    this.expandToggle = expandToggle;
    this.educationLanguages = educationLanguages;
    this.degreeTextView = degreeTextView;
    this.skills = skills;
    this.languageSpoken = languageSpoken;
    this.languages = languages;
    this.physicalScheduleChart = physicalScheduleChart;
    this.videoScheduleChart = videoScheduleChart;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}

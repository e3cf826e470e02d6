/*
 * Holds the views of a member selection step: an appointment type ChipGroup, a text label, an
 * EditText, two Chips, a member RecyclerView, three step buttons each with its own LinearLayout
 * plus an enclosing one, and title and subtitle texts. Fifteen views arrive from the subclass
 * constructor and are stored once in final fields. Each field is marked @NonNull, a contract the
 * constructor itself does not check.
 */
package com.daltetix.opd.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

/**
 * Repeats the step button and layout fields of FragmentDirectConsultationFragmentStep1Binding, but
 * with no shared supertype beyond ViewDataBinding, so code using those fields must be written
 * against each class.
 */
public abstract class FragmentNewAppointmentFragmentStep2Binding extends ViewDataBinding {
  @NonNull
  public final ChipGroup appointmentTypeGroup;

  @NonNull
  public final TextView consultText;

  @NonNull
  public final EditText etUhid;

  @NonNull
  public final Chip nextChip;

  @NonNull
  public final Chip prevChip;

  @NonNull
  public final RecyclerView rvMembersList;

  @NonNull
  public final AppCompatButton step1Button;

  @NonNull
  public final LinearLayout step1Layout;

  @NonNull
  public final AppCompatButton step2Button;

  @NonNull
  public final LinearLayout step2Layout;

  @NonNull
  public final AppCompatButton step3Button;

  @NonNull
  public final LinearLayout step3Layout;

  @NonNull
  public final LinearLayout stepsLayout;

  @NonNull
  public final TextView membersTitleText;

  @NonNull
  public final TextView membersSubtitleText;

  /**
   * Parameters are assigned in order to the fields of the same name. Swapping two of the same
   * type, such as nextChip and prevChip, still compiles but wires the wrong views.
   */
  protected FragmentNewAppointmentFragmentStep2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ChipGroup appointmentTypeGroup, TextView consultText, EditText etUhid, Chip nextChip,
      Chip prevChip, RecyclerView rvMembersList, AppCompatButton step1Button,
      LinearLayout step1Layout, AppCompatButton step2Button, LinearLayout step2Layout,
      AppCompatButton step3Button, LinearLayout step3Layout, LinearLayout stepsLayout,
      TextView membersTitleText, TextView membersSubtitleText) {
    // ViewDataBinding must be set up first with the three leading arguments before any view is
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.appointmentTypeGroup = appointmentTypeGroup;
    this.consultText = consultText;
    this.etUhid = etUhid;
    this.nextChip = nextChip;
    this.prevChip = prevChip;
    this.rvMembersList = rvMembersList;
    // The step block starts at the seventh view argument; the six before it are the member list
    // views.
    this.step1Button = step1Button;
    this.step1Layout = step1Layout;
    this.step2Button = step2Button;
    this.step2Layout = step2Layout;
    this.step3Button = step3Button;
    this.step3Layout = step3Layout;
    this.stepsLayout = stepsLayout;
    this.membersTitleText = membersTitleText;
    this.membersSubtitleText = membersSubtitleText;
  }
}

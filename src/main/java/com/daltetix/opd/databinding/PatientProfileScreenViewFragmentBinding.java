/*
 * Declares an abstract holder for the views of a profile screen with a member list, an edit button
 * and a progress overlay. The subclass that inflates the layout passes every view into the
 * protected constructor, which stores it in a public final field, and screen code then reads those
 * fields instead of looking views up. This class adds no data variables and changes no view
 * itself.
 */
package com.daltetix.opd.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the views of the add-member layout. Each field is final and assigned once in the
 * constructor, so a binding never swaps a view.
 */
public abstract class PatientProfileScreenViewFragmentBinding extends ViewDataBinding {
  public final LinearLayout llButtonLayout;

  public final AppCompatButton btnEdit;

  public final TextInputEditText etAddress;

  /**
   * Unlike the TextInputEditText fields that share its prefix, this is a MaterialTextView, so it
   * gets none of the text-input behaviour those fields have; etName below is the same.
   */
  public final MaterialTextView etCity;

  public final TextInputEditText etDob;

  public final TextInputEditText etEmail;

  public final TextInputEditText etGender;

  public final TextInputEditText etMobileNo;

  public final MaterialTextView etName;

  public final LinearLayout memberFunctions;

  public final LinearLayout nameLayout;

  public final ProgressBar progressBar;

  public final RelativeLayout progressContainer;

  public final RelativeLayout relativeLayout;

  /**
   * This class sets no adapter on the list, so the screen code has to supply one before any member
   * rows appear.
   */
  public final RecyclerView rvMembersList;

  public final MaterialTextView tvAddNewMember;

  public final MaterialTextView tvAddress;

  public final MaterialTextView tvContact;

  public final MaterialTextView tvDetail;

  public final MaterialTextView tvDob;

  public final MaterialTextView tvEmail;

  public final MaterialTextView tvGender;

  public final MaterialTextView tvMembers;

  /**
   * Parameters are positional. PatientProfileScreenViewFragmentBindingImpl passes bindings-array slots in exactly this
   * order, for example slot 21 to btnEdit and slot 20 to llButtonLayout. Many neighbouring
   * parameters share a type, such as several MaterialTextView in a row. Reordering them still
   * compiles but binds the wrong views.
   */
  protected PatientProfileScreenViewFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llButtonLayout, AppCompatButton btnEdit, TextInputEditText etAddress,
      MaterialTextView etCity, TextInputEditText etDob, TextInputEditText etEmail,
      TextInputEditText etGender, TextInputEditText etMobileNo, MaterialTextView etName,
      LinearLayout memberFunctions, LinearLayout nameLayout, ProgressBar progressBar,
      RelativeLayout progressContainer, RelativeLayout relativeLayout, RecyclerView rvMembersList,
      MaterialTextView tvAddNewMember, MaterialTextView tvAddress, MaterialTextView tvContact,
      MaterialTextView tvDetail, MaterialTextView tvDob, MaterialTextView tvEmail,
      MaterialTextView tvGender, MaterialTextView tvMembers) {
    // Hands the binding component, root view and local field count to ViewDataBinding unchanged;
    // Java requires this call first, so the view fields are assigned only after it.
    super(_bindingComponent, _root, _localFieldCount);
    // Every field is final, so each must be assigned exactly once here; adding a field without its
    // assignment fails to compile, which keeps the fields and the parameter list in step.
    this.llButtonLayout = llButtonLayout;
    this.btnEdit = btnEdit;
    this.etAddress = etAddress;
    this.etCity = etCity;
    this.etDob = etDob;
    this.etEmail = etEmail;
    this.etGender = etGender;
    this.etMobileNo = etMobileNo;
    this.etName = etName;
    this.memberFunctions = memberFunctions;
    this.nameLayout = nameLayout;
    this.progressBar = progressBar;
    this.progressContainer = progressContainer;
    this.relativeLayout = relativeLayout;
    this.rvMembersList = rvMembersList;
    this.tvAddNewMember = tvAddNewMember;
    this.tvAddress = tvAddress;
    this.tvContact = tvContact;
    this.tvDetail = tvDetail;
    this.tvDob = tvDob;
    this.tvEmail = tvEmail;
    this.tvGender = tvGender;
    this.tvMembers = tvMembers;
  }
}

/*
 * Collects the views of a schedule editing screen so callers can reach them directly. These
 * include a container layout and a RecyclerView for each weekday, four check boxes, two
 * ClickToSelectEditText fields, spacer views, a title and an update button. A subclass must call
 * the protected constructor, which forwards the first three arguments to ViewDataBinding and
 * stores the rest in final public fields. Those fields stay fixed for the life of the binding.
 */
package com.daltetix.opd.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.daltetix.opd.ui.views.ClickToSelectEditText;

public abstract class DoctorScheduleFragmentBinding extends ViewDataBinding {
  /**
   * autoConfirm, inPerson, isDigtallyAvailable and videoCalls are all CheckBox, so the compiler
   * cannot catch two of them passed in each other's positions.
   */
  public final CheckBox autoConfirm;

  public final ClickToSelectEditText hospitalNameEdit;

  public final ClickToSelectEditText slotTimeEdit;

  public final RecyclerView fridaySlotList;

  public final LinearLayout fridayLayout;

  public final CheckBox inPerson;

  public final CheckBox isDigtallyAvailable;

  public final LinearLayout mondayLayout;

  public final RecyclerView mondaySlotList;

  public final LinearLayout saturdayLayout;

  public final RecyclerView saturdaySlotList;

  /**
   * space1 through space5 are plain Views, so any view type is accepted in these five consecutive
   * slots and an out-of-order pass goes unnoticed.
   */
  public final View space1;

  public final View space2;

  public final View space3;

  public final View space4;

  public final View space5;

  public final LinearLayout sundayLayout;

  public final RecyclerView sundaySlotList;

  public final TextView titleText;

  public final LinearLayout thursdayLayout;

  public final RecyclerView thursdaySlotList;

  public final LinearLayout tuesdayLayout;

  public final RecyclerView tuesdaySlotList;

  public final Button updateButton;

  public final CheckBox videoCalls;

  public final LinearLayout wednesdayLayout;

  public final RecyclerView wednesdaySlotList;

  /**
   * The order is not uniform across days. Friday takes its RecyclerView before its LinearLayout,
   * while Monday, Saturday, Sunday, Thursday, Tuesday and Wednesday take the layout first. With
   * seven RecyclerViews, seven LinearLayouts and two ClickToSelectEditText fields
   * (hospitalNameEdit, slotTimeEdit), a swap inside any of these groups compiles and binds the
   * wrong day's list.
   */
  protected DoctorScheduleFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox autoConfirm, ClickToSelectEditText hospitalNameEdit,
      ClickToSelectEditText slotTimeEdit, RecyclerView fridaySlotList, LinearLayout fridayLayout,
      CheckBox inPerson, CheckBox isDigtallyAvailable, LinearLayout mondayLayout,
      RecyclerView mondaySlotList, LinearLayout saturdayLayout, RecyclerView saturdaySlotList,
      View space1, View space2, View space3, View space4, View space5, LinearLayout sundayLayout,
      RecyclerView sundaySlotList, TextView titleText, LinearLayout thursdayLayout,
      RecyclerView thursdaySlotList, LinearLayout tuesdayLayout, RecyclerView tuesdaySlotList,
      Button updateButton, CheckBox videoCalls, LinearLayout wednesdayLayout,
      RecyclerView wednesdaySlotList) {
    // Runs before the assignments, as Java requires, so ViewDataBinding holds the root view before
    // any field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.autoConfirm = autoConfirm;
    this.hospitalNameEdit = hospitalNameEdit;
    this.slotTimeEdit = slotTimeEdit;
    this.fridaySlotList = fridaySlotList;
    this.fridayLayout = fridayLayout;
    this.inPerson = inPerson;
    this.isDigtallyAvailable = isDigtallyAvailable;
    this.mondayLayout = mondayLayout;
    this.mondaySlotList = mondaySlotList;
    this.saturdayLayout = saturdayLayout;
    this.saturdaySlotList = saturdaySlotList;
    this.space1 = space1;
    this.space2 = space2;
    this.space3 = space3;
    this.space4 = space4;
    this.space5 = space5;
    this.sundayLayout = sundayLayout;
    this.sundaySlotList = sundaySlotList;
    this.titleText = titleText;
    this.thursdayLayout = thursdayLayout;
    this.thursdaySlotList = thursdaySlotList;
    this.tuesdayLayout = tuesdayLayout;
    this.tuesdaySlotList = tuesdaySlotList;
    this.updateButton = updateButton;
    this.videoCalls = videoCalls;
    this.wednesdayLayout = wednesdayLayout;
    this.wednesdaySlotList = wednesdaySlotList;
  }
}

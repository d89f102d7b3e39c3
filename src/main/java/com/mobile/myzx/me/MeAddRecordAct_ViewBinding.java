/*
 * Wires the views of the add-record screen into a MeAddRecordAct and later removes that wiring.
 * The constructor looks up each required view by resource id under a source view, casts it to the
 * field's widget type and stores it on the target. Four of these views also get a debouncing click
 * listener that forwards to target.onClick: the back image, the relation row, the birth row and
 * the right header text. Those four are kept in fields so unbind can detach their listeners.
 * unbind clears every field and listener, and calling it a second time throws
 * IllegalStateException.
 */
package com.mobile.myzx.me;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mobile.myzx.R;

public class MeAddRecordAct_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, which is how a repeated unbind
   * is detected.
   */
  private MeAddRecordAct target;

  /**
   * Held only so unbind can remove the click listener set on this view; the other three view
   * fields below serve the same purpose.
   */
  private View view2131362537;

  private View view2131362624;

  private View view2131362608;

  private View view2131362249;

  /**
   * Uses the activity window's decor view as the search root, so ids are looked up across the
   * whole window and the content view must already be set.
   */
  public MeAddRecordAct_ViewBinding(MeAddRecordAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public MeAddRecordAct_ViewBinding(final MeAddRecordAct target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException quoting this description if the id is absent,
    // so a layout lacking the view fails here instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.lift_image, "field 'liftImage' and method 'onClick'");
    // castView throws if the found view is not an ImageView, so a layout type change surfaces at
    // bind time.
    target.liftImage = Utils.castView(view, R.id.lift_image, "field 'liftImage'", ImageView.class);
    view2131362537 = view;
    // The debouncing listener drops clicks that arrive before the previous one has been handled,
    // so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in one call; no reference is kept because
    // unbind only needs to null the target field.
    target.headText = Utils.findRequiredViewAsType(source, R.id.head_text, "field 'headText'", TextView.class);
    target.meAddRecordGuanxText = Utils.findRequiredViewAsType(source, R.id.meAddRecord_guanx_text, "field 'meAddRecordGuanxText'", TextView.class);
    // Because all four click listeners call the same target.onClick, that method must tell them
    // apart by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.meAddRecord_guanxi, "field 'meAddRecordGuanxi' and method 'onClick'");
    target.meAddRecordGuanxi = Utils.castView(view, R.id.meAddRecord_guanxi, "field 'meAddRecordGuanxi'", LinearLayout.class);
    view2131362624 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.meAddRecordName = Utils.findRequiredViewAsType(source, R.id.meAddRecord_name, "field 'meAddRecordName'", EditText.class);
    // The two radio buttons and their group are bound separately, so the activity can read either
    // the buttons or the group's checked id.
    target.meAddRecordSexRbNan = Utils.findRequiredViewAsType(source, R.id.meAddRecord_sex_rb_nan, "field 'meAddRecordSexRbNan'", RadioButton.class);
    target.meAddRecordSexRbNv = Utils.findRequiredViewAsType(source, R.id.meAddRecord_sex_rb_nv, "field 'meAddRecordSexRbNv'", RadioButton.class);
    target.meAddRecordSexRg = Utils.findRequiredViewAsType(source, R.id.meAddRecord_sex_rg, "field 'meAddRecordSexRg'", RadioGroup.class);
    target.meAddRecordBirthText = Utils.findRequiredViewAsType(source, R.id.meAddRecord_birth_text, "field 'meAddRecordBirthText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.meAddRecord_birth, "field 'meAddRecordBirth' and method 'onClick'");
    target.meAddRecordBirth = Utils.castView(view, R.id.meAddRecord_birth, "field 'meAddRecordBirth'", LinearLayout.class);
    view2131362608 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.meAddRecordPhone = Utils.findRequiredViewAsType(source, R.id.meAddRecord_phone, "field 'meAddRecordPhone'", EditText.class);
    target.meAddRecordCard = Utils.findRequiredViewAsType(source, R.id.meAddRecord_card, "field 'meAddRecordCard'", EditText.class);
    target.meAddRecordStature = Utils.findRequiredViewAsType(source, R.id.meAddRecord_stature, "field 'meAddRecordStature'", EditText.class);
    target.meAddRecordWeight = Utils.findRequiredViewAsType(source, R.id.meAddRecord_weight, "field 'meAddRecordWeight'", EditText.class);
    // Each yes/no question binds its true and false buttons as separate fields; no group view is
    // bound for these pairs.
    target.meAddRecordSmokingRbTrue = Utils.findRequiredViewAsType(source, R.id.meAddRecord_smoking_rb_true, "field 'meAddRecordSmokingRbTrue'", RadioButton.class);
    target.meAddRecordSmokingRbFalse = Utils.findRequiredViewAsType(source, R.id.meAddRecord_smoking_rb_false, "field 'meAddRecordSmokingRbFalse'", RadioButton.class);
    target.meAddRecordDrinkRbTrue = Utils.findRequiredViewAsType(source, R.id.meAddRecord_drink_rb_true, "field 'meAddRecordDrinkRbTrue'", RadioButton.class);
    target.meAddRecordDrinkRbFalse = Utils.findRequiredViewAsType(source, R.id.meAddRecord_drink_rb_false, "field 'meAddRecordDrinkRbFalse'", RadioButton.class);
    target.meAddRecordDietRbTrue = Utils.findRequiredViewAsType(source, R.id.meAddRecord_diet_rb_true, "field 'meAddRecordDietRbTrue'", RadioButton.class);
    target.meAddRecordDietRbFalse = Utils.findRequiredViewAsType(source, R.id.meAddRecord_diet_rb_false, "field 'meAddRecordDietRbFalse'", RadioButton.class);
    target.meAddRecordCacationRbTrue = Utils.findRequiredViewAsType(source, R.id.meAddRecord_cacation_rb_true, "field 'meAddRecordCacationRbTrue'", RadioButton.class);
    target.meAddRecordCacationRbFalse = Utils.findRequiredViewAsType(source, R.id.meAddRecord_cacation_rb_false, "field 'meAddRecordCacationRbFalse'", RadioButton.class);
    target.meAddRecordDrugRbTrue = Utils.findRequiredViewAsType(source, R.id.meAddRecord_drug_rb_true, "field 'meAddRecordDrugRbTrue'", RadioButton.class);
    target.meAddRecordDrugRbFalse = Utils.findRequiredViewAsType(source, R.id.meAddRecord_drug_rb_false, "field 'meAddRecordDrugRbFalse'", RadioButton.class);
    // The right header text is the fourth clickable view and also routes to target.onClick.
    view = Utils.findRequiredView(source, R.id.head_right_text, "field 'headRightText' and method 'onClick'");
    target.headRightText = Utils.castView(view, R.id.head_right_text, "field 'headRightText'", TextView.class);
    view2131362249 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MeAddRecordAct target = this.target;
    // Guards against a second unbind, when the target reference has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is released first, so a failure later in this method still leaves the binding
    // marked as cleared.
    this.target = null;

    target.liftImage = null;
    target.headText = null;
    target.meAddRecordGuanxText = null;
    target.meAddRecordGuanxi = null;
    target.meAddRecordName = null;
    target.meAddRecordSexRbNan = null;
    target.meAddRecordSexRbNv = null;
    target.meAddRecordSexRg = null;
    target.meAddRecordBirthText = null;
    target.meAddRecordBirth = null;
    target.meAddRecordPhone = null;
    target.meAddRecordCard = null;
    target.meAddRecordStature = null;
    target.meAddRecordWeight = null;
    target.meAddRecordSmokingRbTrue = null;
    target.meAddRecordSmokingRbFalse = null;
    target.meAddRecordDrinkRbTrue = null;
    target.meAddRecordDrinkRbFalse = null;
    target.meAddRecordDietRbTrue = null;
    target.meAddRecordDietRbFalse = null;
    target.meAddRecordCacationRbTrue = null;
    target.meAddRecordCacationRbFalse = null;
    target.meAddRecordDrugRbTrue = null;
    target.meAddRecordDrugRbFalse = null;
    target.headRightText = null;

    // Removing the listeners drops the anonymous listeners' captured reference to the activity, so
    // the views no longer keep it reachable.
    view2131362537.setOnClickListener(null);
    view2131362537 = null;
    view2131362624.setOnClickListener(null);
    view2131362624 = null;
    view2131362608.setOnClickListener(null);
    view2131362608 = null;
    view2131362249.setOnClickListener(null);
    view2131362249 = null;
  }
}

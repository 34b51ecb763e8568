/*
 * Vertical LinearLayout that inflates form_view into itself and keeps its two EditText fields in
 * public fields; each constructor calls initViews, so both fields are set before setFocusable
 * forwards focusability to them.
 */
package com.tallerel.makeup.welcome;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.tallerel.makeup.R;

/* All the EditText fields can be accessed by public fields.
* This is just to show a view
* */
public class FormView extends LinearLayout {

 public EditText firstInput;
 public EditText secondInput;

 public FormView(Context context) {
  super(context);
  initViews();
 }

 public FormView(Context context, AttributeSet attrs) {
  super(context, attrs);
  initViews();
 }

 public FormView(Context context, AttributeSet attrs, int defStyleAttr) {
  super(context, attrs, defStyleAttr);
  initViews();
 }

 public final void initViews(){
  setOrientation(VERTICAL);
  // Passing this as root attaches the inflated children to this view, so the lookups below search
  // them.
  LayoutInflater.from(getContext()).inflate(R.layout.form_view, this);

  firstInput = findViewById(R.id.edit1);
  secondInput = findViewById(R.id.edit2);
 }

 @Override
 public void setFocusable(boolean focusable) {
  super.setFocusable(focusable);
  firstInput.setFocusable(focusable);
  secondInput.setFocusable(focusable);
 }
}

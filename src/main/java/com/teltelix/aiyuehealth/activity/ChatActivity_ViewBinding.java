/*
 * Looks up the six database buttons of a ChatActivity and assigns them to its public fields, then
 * sets those fields to null on unbind. The one-argument constructor searches the window's decor
 * view, and the two-argument one searches a given root.
 */
package com.teltelix.aiyuehealth.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltelix.aiyuehealth.R;

public class ChatActivity_ViewBinding implements Unbinder {
  public ChatActivity target;

  @UiThread
  public ChatActivity_ViewBinding(ChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatActivity_ViewBinding(ChatActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a Button; the quoted text names the field in
    // that message.
    target.createDatabase = Utils.findRequiredViewAsType(source, R.id.createDatabase, "field 'createDatabase'", Button.class);
    target.updateDatabase = Utils.findRequiredViewAsType(source, R.id.updateDatabase, "field 'updateDatabase'", Button.class);
    target.insert = Utils.findRequiredViewAsType(source, R.id.insert, "field 'insert'", Button.class);
    target.update = Utils.findRequiredViewAsType(source, R.id.update, "field 'update'", Button.class);
    target.query = Utils.findRequiredViewAsType(source, R.id.query, "field 'query'", Button.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatActivity target = this.target;
    // Nulling the target before clearing the fields makes a repeat call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.createDatabase = null;
    target.updateDatabase = null;
    target.insert = null;
    target.update = null;
    target.query = null;
    target.delete = null;
  }
}

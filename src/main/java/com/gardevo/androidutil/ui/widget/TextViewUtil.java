/*
 * Toggles whether a TextView takes key input by parking its KeyListener in the view's tag when
 * disabling and putting it back when enabling.
 */
package com.gardevo.androidutil.ui.widget;

import android.text.method.KeyListener;
import android.widget.TextView;

public class TextViewUtil {

  public static void setEditable(TextView editText, boolean editable) {

    if (!editable) {
      if (editText.getKeyListener() != null) {
        editText.setTag(editText.getKeyListener());
        editText.setKeyListener(null);
      }
    } else {
      KeyListener tag = null;
      try {
        // A tag that is not a KeyListener is printed and nothing is restored.
        tag = (KeyListener) editText.getTag();
        if (tag == null) {
          return;
        }
      } catch (ClassCastException e) {
        e.printStackTrace();
      } finally {
        if (tag != null) {
          editText.setKeyListener(tag);
        }
      }
    }
  }



  public static String getTrimStr(TextView editText){
    return editText.getText().toString().trim();
  }
}

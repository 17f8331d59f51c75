/*
 * Callback that receives the full password string once input is complete.
 */
package com.obnonia.renmaituanJinguoZhang.widget.pswkeyboard;

public interface OnPasswordInputFinish {
	public void inputFinish(String psw);
}

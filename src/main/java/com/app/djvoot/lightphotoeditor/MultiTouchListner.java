package com.app.djvoot.lightphotoeditor;

import com.data.extradatas.MultiTouchListener;

/**
 * The name the photo-frame and DP-maker editors use for com.data.extradatas.MultiTouchListener.
 */
public class MultiTouchListner extends MultiTouchListener {
}

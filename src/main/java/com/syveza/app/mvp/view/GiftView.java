package com.syveza.app.mvp.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The gift list of the chat gift panel. It keeps the gifts it was given and the id of the chosen
 * gift, -1 while none is chosen. Java, so Kotlin callers can use both selectGiftId and
 * getSelectGiftId().
 */
public class GiftView extends RecyclerView {
  private List<?> gifts;
  private int selectGiftId = -1;

  public GiftView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setGiftList(boolean vip, boolean lucky, List<?> list) {
    gifts = list;
  }

  public void setGiftData(boolean vip, boolean lucky, List<?> list) {
    setGiftList(vip, lucky, list);
  }

  public int getSelectGiftId() {
    return selectGiftId;
  }
}

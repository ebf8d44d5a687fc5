package com.syveza.app.mvp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.syveza.app.mvp.bean.GiftListBean;
import java.util.List;

/**
 * The gift list of the chat gift panel. It keeps the gifts it was given and the id of the chosen
 * gift, -1 while none is chosen; a tap on a gift (name and price) chooses it. Java, so Kotlin callers
 * can use both selectGiftId and getSelectGiftId().
 */
public class GiftView extends RecyclerView {
  private List<?> gifts;
  private int selectGiftId = -1;

  public GiftView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
    setAdapter(new Adapter<ViewHolder>() {
      @NonNull
      @Override
      public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        view.setPadding(32, 24, 32, 24);
        return new ViewHolder(view) {
        };
      }

      @Override
      public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GiftListBean.Gift gift = (GiftListBean.Gift) gifts.get(position);
        TextView view = (TextView) holder.itemView;
        view.setText(gift.name + "\n" + gift.price);
        view.setBackgroundColor(gift.id == selectGiftId ? 0xFFFFE0F0 : 0);
        view.setOnClickListener(v -> {
          selectGiftId = gift.id;
          notifyDataSetChanged();
        });
      }

      @Override
      public int getItemCount() {
        return gifts == null ? 0 : gifts.size();
      }
    });
  }

  public void setGiftList(boolean vip, boolean lucky, List<?> list) {
    gifts = list;
    getAdapter().notifyDataSetChanged();
  }

  public void setGiftData(boolean vip, boolean lucky, List<?> list) {
    setGiftList(vip, lucky, list);
  }

  public int getSelectGiftId() {
    return selectGiftId;
  }
}

/*
 * Lists MineNoteEntity items through BaseListAdapter by supplying the row layout, a holder that
 * looks up its five text views with findViewById, and initializeViews to fill them. The adapter
 * also handles the praise callback: zanSuccess flips the item's praised flag, moves its count by
 * one and updates the given TextView directly, without a full list refresh.
 */
package com.weldano.hxyxt.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.weldano.hxyxt.R;
import com.weldano.hxyxt.base.OnPraiseClickListener;
import com.weldano.hxyxt.base.app.BaseListAdapter;
import com.weldano.hxyxt.model.app.mine.MineNoteEntity;
import com.weldano.hxyxt.utils.ViewUtils;
import com.weldano.hxyxt.utils.util.DateUtil;

import java.util.List;

public class MineNoteAdapter extends BaseListAdapter<MineNoteEntity> implements OnPraiseClickListener {


    public MineNoteAdapter(Context context, List<MineNoteEntity> list) {
        super(context, list);
    }

    @Override
    protected int getLayout() {
        return R.layout.mine_adp_note_list;
    }

    @Override
    protected ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    protected static class ViewHolder extends BaseListAdapter.ViewHolder {
        private TextView tvNoteType;
        private TextView tvNoteTitle;
        private TextView tvNoteContent;
        private TextView tvNoteDate;
        private TextView tvNotePraise;

        public ViewHolder(View v) {
            tvNoteType = (TextView) v.findViewById(R.id.tv_note_type);
            tvNoteTitle = (TextView) v.findViewById(R.id.tv_note_title);
            tvNoteContent = (TextView) v.findViewById(R.id.tv_note_content);
            tvNoteDate = (TextView) v.findViewById(R.id.tv_note_date);
            tvNotePraise = (TextView) v.findViewById(R.id.tv_note_praise);
        }
    }

    @Override
    protected void initializeViews(MineNoteEntity object, BaseListAdapter.ViewHolder holder, int position) {
        // Only note type "COURSE" shows the type label. Any other type hides it with GONE, which
        // also clears a label left over on a recycled row.
        if ("COURSE".equals(object.getNoteType())) {
            ((ViewHolder) holder).tvNoteType.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).tvNoteType.setText(context.getResources().getString(R.string.mine_note_course));
        } else {
            ((ViewHolder) holder).tvNoteType.setVisibility(View.GONE);
        }
        ((ViewHolder) holder).tvNoteContent.setText(object.getContent());
        ((ViewHolder) holder).tvNoteTitle.setText(object.getTitle());
        ((ViewHolder) holder).tvNoteDate.setText(DateUtil.getStringByFormat(object.getCreateDate(), "yyyy-MM-dd HH:mm", "yyyy-MM-dd"));
        ((ViewHolder) holder).tvNotePraise.setText(Integer.toString(object.getZanTotal()));
    }

    /**
     * 点赞
     */
    @Override
    public void zanSuccess(TextView tvPraise, int zanId, int position) {
        // Toggle example: alreadyZan 1 with zanTotal 10 becomes alreadyZan 0 and 9, while
        // alreadyZan 0 (or any value other than 1) with 10 becomes 1 and 11. position must be a
        // valid index into mList.
        MineNoteEntity itemModel = mList.get(position);
        int zanNowNum = itemModel.getZanTotal();
        if (itemModel.getAlreadyZan() == 1) {
            itemModel.setAlreadyZan(0);
            zanNowNum = zanNowNum - 1;
            itemModel.setZanTotal(zanNowNum);
        } else {
            itemModel.setAlreadyZan(1);
            zanNowNum = zanNowNum + 1;
            itemModel.setZanTotal(zanNowNum);
        }
        // Stores the id passed in as zanId on the item, whichever way the toggle went.
        itemModel.setZanId(zanId);
        // The count and the praised look are written straight to tvPraise, so the row shows the
        // change without notifyDataSetChanged. The model update keeps the row correct when it is
        // drawn again.
        tvPraise.setText(String.valueOf(itemModel.getZanTotal()));
        ViewUtils.updateLeftPraiseUI(tvPraise, itemModel.getAlreadyZan() == 1);
    }

}

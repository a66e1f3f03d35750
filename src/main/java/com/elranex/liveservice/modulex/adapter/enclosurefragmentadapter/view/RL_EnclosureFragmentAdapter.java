/*
 * ListView adapter that shows one row per EvolutionAttachEntity: a title and three values, fj, zyl
 * and yhl. Rows are recycled through a view holder kept in each row's tag. The row position alone
 * decides whether values go through RL_TextUtil.forPercentage or formatDouble. The list is held by
 * reference, so callers that change it must then call notifyDataSetChanged.
 */
package com.elranex.liveservice.modulex.adapter.enclosurefragmentadapter.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elranex.liveservice.modulex.R;
import com.elranex.liveservice.modulex.entity.EvolutionAttachEntity;
import com.elranex.liveservice.modulex.util.RL_TextUtil;

import java.text.NumberFormat;
import java.util.List;

public class RL_EnclosureFragmentAdapter extends BaseAdapter {

    private Context context;
    private List<EvolutionAttachEntity> attachEntityList;
    private NumberFormat numberFormat;

    public RL_EnclosureFragmentAdapter(Context context, List<EvolutionAttachEntity> attachEntityList){
        this.context = context;
        this.attachEntityList = attachEntityList;
        numberFormat = NumberFormat.getPercentInstance();
        numberFormat.setMinimumFractionDigits(2);
        numberFormat.setMaximumIntegerDigits(3);
        numberFormat.setMinimumIntegerDigits(0);
    }

    @Override
    public int getCount() {
        // A null list throws here, since the constructor stores it without a check.
        return attachEntityList.size();
    }

    @Override
    public Object getItem(int position) {
        return attachEntityList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when items are inserted or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        MyViewHolder myViewHolder;
        if(view == null){
            // Inflated with a null parent, so layout parameters on the row layout's root element
            // are not applied.
            view = LayoutInflater.from(context).inflate(R.layout.rl_adapter_enclosure_fragment,null);
            myViewHolder = new MyViewHolder(view);
            view.setTag(myViewHolder);
        }else{
            myViewHolder = (MyViewHolder) view.getTag();
        }
        EvolutionAttachEntity evolutionAttachEntity = attachEntityList.get(position);
        myViewHolder.title.setText(evolutionAttachEntity.getTitle());
        // rows 1, 3 and 5 show percentages, the others plain numbers
        if(position == 1 || position == 3 || position == 5){
            // For example, index 3 takes this percentage branch while index 4 is formatted as a
            // plain number; the choice follows position and not the entity, so reordering the list
            // changes the formatting.
            myViewHolder.fj.setText(RL_TextUtil.forPercentage(evolutionAttachEntity.getFj()));
            myViewHolder.zyl.setText(RL_TextUtil.forPercentage(evolutionAttachEntity.getZyl()));
            myViewHolder.yhl.setText(RL_TextUtil.forPercentage(evolutionAttachEntity.getYhl()));
        }else {
            myViewHolder.fj.setText(RL_TextUtil.formatDouble(evolutionAttachEntity.getFj()));
            myViewHolder.zyl.setText(RL_TextUtil.formatDouble(evolutionAttachEntity.getZyl()));
            myViewHolder.yhl.setText(RL_TextUtil.formatDouble(evolutionAttachEntity.getYhl()));
        }

        return view;
    }

    /**
     * Caches the four TextViews found once at inflation so recycled rows skip findViewById; each
     * id must exist in rl_adapter_enclosure_fragment.
     */
    class MyViewHolder{
        public MyViewHolder(View view){
            title = view.findViewById(R.id.title_text);
            fj = view.findViewById(R.id.fj_text);
            zyl = view.findViewById(R.id.zyl_text);
            yhl = view.findViewById(R.id.yhl_text);
        }
        TextView title,fj,zyl,yhl;
    }
}

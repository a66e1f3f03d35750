/*
 * Fills a table-like list of EvolutionDistributorEntity rows, each showing a title and five
 * columns: bj, gdjy, yq, lt and byj. How a row is formatted depends on its position, not on its
 * data. Rows 1, 3, 5 and 6 go through RL_TextUtil.forPercentage, the others through formatDouble1
 * or formatDouble3. Afterwards, some positions have columns overwritten with "--". The list's
 * order therefore fixes each row's meaning, and reordering entries changes how they are rendered.
 */
package com.elranex.liveservice.modulex.adapter.sparepartfragmentadapter.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elranex.liveservice.modulex.R;
import com.elranex.liveservice.modulex.entity.EvolutionDistributorEntity;
import com.elranex.liveservice.modulex.util.RL_TextUtil;

import java.util.List;

public class RL_SparePartFragmentAdapter extends BaseAdapter {
    private List<EvolutionDistributorEntity> salesEntityList;
    private Context context;

    public RL_SparePartFragmentAdapter(Context context, List<EvolutionDistributorEntity> list) {
        this.context = context;
        salesEntityList = list;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyViewHolder myViewHolder;
        // Same recycling pattern: inflate and tag a holder once, then reuse it.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.rl_adapter_spare_part_fragment, null);
            myViewHolder = new MyViewHolder(convertView);
            convertView.setTag(myViewHolder);
        } else {
            myViewHolder = (MyViewHolder) convertView.getTag();
        }
        EvolutionDistributorEntity entity = salesEntityList.get(position);
        myViewHolder.title.setText(entity.getTitle());
        //这几行显示百分比
        if (position == 1 || position == 3 || position == 5 || position == 6) {
            myViewHolder.bj.setText(RL_TextUtil.forPercentage(entity.getBj()));
            myViewHolder.gdjy.setText(RL_TextUtil.forPercentage(entity.getGdjy()));
            myViewHolder.yq.setText(RL_TextUtil.forPercentage(entity.getYq()));
            myViewHolder.lt.setText(RL_TextUtil.forPercentage(entity.getLt()));
            myViewHolder.byj.setText(RL_TextUtil.forPercentage(entity.getByj()));
        } else {
            // Non-percentage rows: gdjy uses formatDouble3, while bj, yq and byj use
            // formatDouble1, and lt is shown as the raw string. Both branches set all five
            // columns, so a recycled row never keeps stale text.
            myViewHolder.bj.setText(RL_TextUtil.formatDouble1(entity.getBj()));
            myViewHolder.gdjy.setText(RL_TextUtil.formatDouble3(entity.getGdjy()));
            myViewHolder.yq.setText(RL_TextUtil.formatDouble1(entity.getYq()));
            myViewHolder.lt.setText(entity.getLt());
            myViewHolder.byj.setText(RL_TextUtil.formatDouble1(entity.getByj()));
        }
        // The placeholders are applied after formatting and override it. For example, row 3 keeps
        // only its title and bj percentage, while row 5 keeps bj and gdjy percentages and dashes
        // the other three.
        if (position == 1 || position == 3) {
            myViewHolder.gdjy.setText("--");
            myViewHolder.yq.setText("--");
            myViewHolder.lt.setText("--");
            myViewHolder.byj.setText("--");

        }
        if (position == 4||position == 5) {
            myViewHolder.yq.setText("--");
            myViewHolder.lt.setText("--");
            myViewHolder.byj.setText("--");
        }
        // Row 6 is the reverse of row 5: bj and gdjy are dashed, and yq, lt and byj keep their
        // percentages.
        if (position==6){
            myViewHolder.bj.setText("--");
            myViewHolder.gdjy.setText("--");
        }
        return convertView;
    }

    @Override
    public int getCount() {
        return salesEntityList.size();
    }

    @Override
    public Object getItem(int position) {
        return salesEntityList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id.
        return position;
    }

    /**
     * Caches the six TextViews so findViewById runs once per inflated row.
     */
    class MyViewHolder {
        TextView title;
        TextView bj;
        TextView gdjy;
        TextView yq;
        TextView lt;
        TextView byj;

        public MyViewHolder(View view) {
            title = view.findViewById(R.id.title_text);
            bj = view.findViewById(R.id.bj_text);
            gdjy = view.findViewById(R.id.gdjy_text);
            yq = view.findViewById(R.id.yq_text);
            lt = view.findViewById(R.id.lt_text);
            byj = view.findViewById(R.id.byj_text);
        }
    }
}

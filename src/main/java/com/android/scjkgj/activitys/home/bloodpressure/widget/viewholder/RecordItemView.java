/*
 * Builds one tappable row for a single blood pressure reading. The view inflates
 * item_bprecord_info into itself and then fills in the time, the crest/trough values, the heart
 * rate, the drug marker, a source label, and a status text with an icon. The status comes from the
 * pair of level codes on the crest and the trough. A tap opens BloodPressureDelActivity for this
 * record through the owning PressureRecordActivity, using REQUEST as the request code.
 */
package com.android.scjkgj.activitys.home.bloodpressure.widget.viewholder;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.scjkgj.R;
import com.android.scjkgj.activitys.home.bloodpressure.widget.BloodPressureDelActivity;
import com.android.scjkgj.activitys.home.bloodpressure.widget.PressureRecordActivity;
import com.android.scjkgj.bean.CurrentUserArchiveEntity;
import com.android.scjkgj.bean.bloodpressure.Crest;
import com.android.scjkgj.bean.bloodpressure.Record;
import com.android.scjkgj.bean.bloodpressure.Trough;
import com.android.scjkgj.utils.DateUtils;

public class RecordItemView extends LinearLayout implements View.OnClickListener {

    /**
     * REQUEST is the request code that onClick passes to startActivityForResult.
     */
    public static final int REQUEST = 0x3e9;
    public static final int RESULT = 0x3ea;

    ImageView drugIv, statusIv;
    TextView timeTv, ctTv, unitTv, heartrateTv, statusTv, typeTv;
    /**
     * vauleStr and valueRes keep null and 0 unless initView matches one of the code pairs below.
     */
    String vauleStr = null;
    int valueRes = 0;

    private Record record;
    private CurrentUserArchiveEntity user;
    private PressureRecordActivity context;

    public RecordItemView(PressureRecordActivity context, long date, Record record, CurrentUserArchiveEntity user) {
        super(context);
        this.context = context;
        this.record = record;
        this.user = user;
        // initView reads record, so the fields must be assigned before it runs.
        initView(context, date);
        setOnClickListener(this);
    }

    private void initView(Context context, long date) {
        // Inflating with this view as root attaches the layout's children to this LinearLayout,
        // which is why the findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.item_bprecord_info, this);
        drugIv = (ImageView) findViewById(R.id.iv_drug);
        timeTv = (TextView) findViewById(R.id.tv_time);
        ctTv = (TextView) findViewById(R.id.tv_crest_trough);
        unitTv = (TextView) findViewById(R.id.tv_unit);
        heartrateTv = (TextView) findViewById(R.id.tv_heartrate);
        statusTv = (TextView) findViewById(R.id.tv_status);
        statusIv = (ImageView) findViewById(R.id.iv_status);
        typeTv=(TextView)findViewById(R.id.tv_type);

        if (record.isDrugUsed()) {
            drugIv.setVisibility(View.VISIBLE);
        } else {
            drugIv.setVisibility(View.GONE);
        }

        // A creator id of 0 labels the reading 设备上传 (device upload); any other id labels it 手工数据
        // (manual data).
        if (record.getCreatorId()==0){
            typeTv.setText("设备上传");
        }else{
            typeTv.setText("手工数据");
        }

        unitTv.setText("mmHg");
        // record.getTime() is added as an offset to the day's date; for example, date 1000 and
        // time 250 give 1250, which is passed to getTimeStr.
        long time = date + record.getTime();
        timeTv.setText(DateUtils.getTimeStr(time));
        heartrateTv.setText(record.getRate() + "bpm");
        Crest crest = record.getCrest();
        Trough trough = record.getTrough();
        // crest and trough are used without null checks, so every record must carry both.
        int crest_i = crest.getI();
        int trough_i = trough.getI();
        // overall status derived from the level codes of the crest and trough values
        if (trough_i == 3) {
            // With trough code 3: crest 3 gives 低 (low) with ic_trough, crest 5 gives 高 (high)
            // with ic_crest, crest 8 gives 正常 (normal) with ic_normal; any other crest code leaves
            // the status unset.
            switch (crest_i) {
                case 3:
                    vauleStr = "低";
                    valueRes = R.mipmap.ic_trough;
                    break;
                case 5:
                    vauleStr = "高";
                    valueRes = R.mipmap.ic_crest;
                    break;
                case 8:
                    vauleStr = "正常";
                    valueRes = R.mipmap.ic_normal;
                    break;
            }
        } else if (trough_i == 5) {
            // Trough code 5 gives high whatever the crest code is.
            vauleStr = "高";
            valueRes = R.mipmap.ic_crest;
        } else if (trough_i == 8) {
            // With trough code 8, crest 5 gives high, and crest 3 or 8 gives normal; for example,
            // crest 8 with trough 8 shows 正常 with ic_normal.
            switch (crest_i) {
                case 3:
                    vauleStr = "正常";
                    valueRes = R.mipmap.ic_normal;
                    break;
                case 5:
                    vauleStr = "高";
                    valueRes = R.mipmap.ic_crest;
                    break;
                case 8:
                    vauleStr = "正常";
                    valueRes = R.mipmap.ic_normal;
                    break;
            }
        }

        statusTv.setText(vauleStr);
        statusIv.setImageResource(valueRes);

        // Values are shown as crest over trough; for example, v values 120 and 80 produce
        // "120/80".
        ctTv.setText(crest.getV()+"/"+trough.getV());
    }

    @Override
    public void onClick(View v) {
        // The activity starts the screen rather than this view, so the result comes back to
        // PressureRecordActivity under REQUEST; the record id is sent as BPRECORDID and the user
        // as USER.
        context.startActivityForResult(new Intent(context, BloodPressureDelActivity.class).putExtra("BPRECORDID", record.getId()).putExtra("USER", user), REQUEST);
    }

}

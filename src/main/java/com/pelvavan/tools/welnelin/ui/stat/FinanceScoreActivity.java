/*
 * Shows finance scores for the current month next to last month's. Each month's range comes from
 * DateUtils, scores for both come from the finance score logic, and FinanceScoreAdapter gets both
 * lists to fill one ListView.
 */
package com.pelvavan.tools.welnelin.ui.stat;

import android.os.Bundle;
import android.widget.ListView;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.adapter.FinanceScoreAdapter;
import com.pelvavan.tools.welnelin.logic.IPersonalFinanceLevelLogic;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.model.FinanceScore;
import com.pelvavan.tools.welnelin.ui.base.FrameActivity;
import com.pelvavan.tools.welnelin.utils.DateUtils;

import java.util.List;

public class FinanceScoreActivity extends FrameActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.finance_score);
        initView();
    }

    /**
     * Each range array is read as start at index 0 and end at index 1; the logic object comes from
     * the application context rather than the activity.
     */
    private void initView() {
        IPersonalFinanceLevelLogic logic = LogicFactory.getFinanceScoreLogic(getApplication());
        long[] thisMonth = DateUtils.getCurrentMonthRange();
        long[] lastMonth = DateUtils.getLastMonthRange();
        List<FinanceScore> scores = logic.getScores(thisMonth[0], thisMonth[1]);
        List<FinanceScore> lastScores = logic.getScores(lastMonth[0], lastMonth[1]);
        FinanceScoreAdapter adapter = new FinanceScoreAdapter(this, scores, lastScores);
        ListView listView = (ListView) findViewById(R.id.list);
        listView.setAdapter(adapter);
    }
}

package com.pelvavan.tools.framework.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 3x3 手势图案输入控件：手指依次划过的格子组成图案，抬起时通过 onPatternListener 报告格子列表。
 * 从一个格子划到同一直线上隔一个的格子时，中间的格子也算入图案（与系统锁屏一致）。
 */
public class LockPatternView extends View {

    /**
     * 图案中的一个格子，row 和 column 都在 0..2 之间；同一位置只有一个实例。
     */
    public static final class Cell {
        private static final Cell[][] sCells = new Cell[3][3];

        static {
            for (int i = 0; i < 3; i++) {
                for (int j = 0; j < 3; j++) {
                    sCells[i][j] = new Cell(i, j);
                }
            }
        }

        private final int row;
        private final int column;

        private Cell(int row, int column) {
            this.row = row;
            this.column = column;
        }

        public int getRow() {
            return row;
        }

        public int getColumn() {
            return column;
        }

        public static Cell of(int row, int column) {
            return sCells[row][column];
        }
    }

    /**
     * 图案的显示方式：Correct 正常，Wrong 输入错误（红色），Animate 演示。
     */
    public enum DisplayMode {
        Correct, Animate, Wrong
    }

    /**
     * 图案输入过程的回调
     */
    public interface onPatternListener {
        void onPatternStart();

        void onPatternCleared();

        void onPatternCellAdded(List<Cell> pattern);

        void onPatternDetected(List<Cell> pattern);
    }

    private static final int DEFAULT_SIZE_DP = 300;
    private static final int COLOR_DOT = Color.rgb(0x99, 0x99, 0x99);
    private static final int COLOR_CORRECT = Color.rgb(0x2e, 0x9a, 0x4b);
    private static final int COLOR_WRONG = Color.rgb(0xd8, 0x3a, 0x3a);

    private onPatternListener mOnPatternListener;
    private final ArrayList<Cell> mPattern = new ArrayList<Cell>(9);
    private final boolean[][] mPatternDrawLookup = new boolean[3][3];
    private DisplayMode mPatternDisplayMode = DisplayMode.Correct;
    private boolean mInStealthMode = false;
    private boolean mEnableHapticFeedback = true;
    private boolean mPatternInProgress = false;
    private float mInProgressX = -1;
    private float mInProgressY = -1;

    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LockPatternView(Context context) {
        this(context, null);
    }

    public LockPatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        mPathPaint.setStyle(Paint.Style.STROKE);
        mPathPaint.setStrokeCap(Paint.Cap.ROUND);
        mPathPaint.setStrokeJoin(Paint.Join.ROUND);
    }

    public void setOnPatternListener(onPatternListener onPatternListener) {
        mOnPatternListener = onPatternListener;
    }

    public void setInStealthMode(boolean inStealthMode) {
        mInStealthMode = inStealthMode;
    }

    public void setTactileFeedbackEnabled(boolean tactileFeedbackEnabled) {
        mEnableHapticFeedback = tactileFeedbackEnabled;
    }

    /**
     * 设置显示方式；Wrong 用红色显示当前图案，直到下一次输入开始。
     */
    public void setDisplayMode(DisplayMode displayMode) {
        mPatternDisplayMode = displayMode;
        invalidate();
    }

    /**
     * 清除图案，回到正常显示
     */
    public void reset() {
        resetPattern();
    }

    private void resetPattern() {
        mPattern.clear();
        clearPatternDrawLookup();
        mPatternDisplayMode = DisplayMode.Correct;
        invalidate();
    }

    private void clearPatternDrawLookup() {
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                mPatternDrawLookup[i][j] = false;
            }
        }
    }

    private float getCellWidth() {
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / 3f;
    }

    private float getCellHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / 3f;
    }

    private float getCenterXForColumn(int column) {
        return getPaddingLeft() + column * getCellWidth() + getCellWidth() / 2f;
    }

    private float getCenterYForRow(int row) {
        return getPaddingTop() + row * getCellHeight() + getCellHeight() / 2f;
    }

    /**
     * 落在某格子中心附近（格子边长的 0.35 倍以内）时返回该格子，否则返回 null
     */
    private Cell checkForNewHit(float x, float y) {
        float hitRadius = Math.min(getCellWidth(), getCellHeight()) * 0.35f;
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 3; column++) {
                float dx = x - getCenterXForColumn(column);
                float dy = y - getCenterYForRow(row);
                if (dx * dx + dy * dy <= hitRadius * hitRadius) {
                    return mPatternDrawLookup[row][column] ? null : Cell.of(row, column);
                }
            }
        }
        return null;
    }

    /**
     * 加入命中的格子；与上一个格子之间隔着的格子若未选过也一并加入
     */
    private Cell detectAndAddHit(float x, float y) {
        Cell cell = checkForNewHit(x, y);
        if (cell != null) {
            if (!mPattern.isEmpty()) {
                Cell last = mPattern.get(mPattern.size() - 1);
                int dRow = cell.row - last.row;
                int dColumn = cell.column - last.column;
                if ((Math.abs(dRow) == 2 || dRow == 0) && (Math.abs(dColumn) == 2 || dColumn == 0)) {
                    Cell middle = Cell.of(last.row + dRow / 2, last.column + dColumn / 2);
                    if (!mPatternDrawLookup[middle.row][middle.column]) {
                        addCellToPattern(middle);
                    }
                }
            }
            addCellToPattern(cell);
            if (mEnableHapticFeedback) {
                performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY,
                        HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
            }
        }
        return cell;
    }

    private void addCellToPattern(Cell cell) {
        mPatternDrawLookup[cell.row][cell.column] = true;
        mPattern.add(cell);
        if (mOnPatternListener != null) {
            mOnPatternListener.onPatternCellAdded(new ArrayList<Cell>(mPattern));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                resetPattern();
                if (mOnPatternListener != null) {
                    mOnPatternListener.onPatternCleared();
                }
                Cell hitCell = detectAndAddHit(x, y);
                if (hitCell != null) {
                    mPatternInProgress = true;
                    if (mOnPatternListener != null) {
                        mOnPatternListener.onPatternStart();
                    }
                }
                mInProgressX = x;
                mInProgressY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                // 历史点也要检查，快速划过时不漏掉格子
                for (int i = 0; i < event.getHistorySize(); i++) {
                    handleMove(event.getHistoricalX(i), event.getHistoricalY(i));
                }
                handleMove(x, y);
                mInProgressX = x;
                mInProgressY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (!mPattern.isEmpty()) {
                    mPatternInProgress = false;
                    if (mOnPatternListener != null) {
                        mOnPatternListener.onPatternDetected(new ArrayList<Cell>(mPattern));
                    }
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                mPatternInProgress = false;
                resetPattern();
                if (mOnPatternListener != null) {
                    mOnPatternListener.onPatternCleared();
                }
                return true;
            default:
                return false;
        }
    }

    private void handleMove(float x, float y) {
        int patternSize = mPattern.size();
        Cell hitCell = detectAndAddHit(x, y);
        if (hitCell != null && patternSize == 0) {
            mPatternInProgress = true;
            if (mOnPatternListener != null) {
                mOnPatternListener.onPatternStart();
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int defaultSize = (int) (DEFAULT_SIZE_DP * getResources().getDisplayMetrics().density);
        int width = resolveSize(defaultSize, widthMeasureSpec);
        int height = resolveSize(defaultSize, heightMeasureSpec);
        // 正方形，取较短的一边
        int size = Math.min(width, height);
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellSize = Math.min(getCellWidth(), getCellHeight());
        float dotRadius = cellSize * 0.12f;
        float selectedRadius = cellSize * 0.3f;
        boolean drawPath = !mInStealthMode || mPatternDisplayMode == DisplayMode.Wrong;
        int pathColor = mPatternDisplayMode == DisplayMode.Wrong ? COLOR_WRONG : COLOR_CORRECT;

        if (drawPath && !mPattern.isEmpty()) {
            mPathPaint.setColor(pathColor);
            mPathPaint.setStrokeWidth(cellSize * 0.08f);
            Cell previous = null;
            for (Cell cell : mPattern) {
                if (previous != null) {
                    canvas.drawLine(getCenterXForColumn(previous.column), getCenterYForRow(previous.row),
                            getCenterXForColumn(cell.column), getCenterYForRow(cell.row), mPathPaint);
                }
                previous = cell;
            }
            if (mPatternInProgress && previous != null) {
                canvas.drawLine(getCenterXForColumn(previous.column), getCenterYForRow(previous.row),
                        mInProgressX, mInProgressY, mPathPaint);
            }
        }

        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 3; column++) {
                float cx = getCenterXForColumn(column);
                float cy = getCenterYForRow(row);
                if (drawPath && mPatternDrawLookup[row][column]) {
                    mDotPaint.setStyle(Paint.Style.STROKE);
                    mDotPaint.setStrokeWidth(cellSize * 0.04f);
                    mDotPaint.setColor(pathColor);
                    canvas.drawCircle(cx, cy, selectedRadius, mDotPaint);
                    mDotPaint.setStyle(Paint.Style.FILL);
                    canvas.drawCircle(cx, cy, dotRadius, mDotPaint);
                } else {
                    mDotPaint.setStyle(Paint.Style.FILL);
                    mDotPaint.setColor(COLOR_DOT);
                    canvas.drawCircle(cx, cy, dotRadius, mDotPaint);
                }
            }
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        return new SavedState(superState, PatternEncoder.encode(mPattern), mPatternDisplayMode.ordinal(),
                mInStealthMode, mEnableHapticFeedback);
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        final SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        resetPattern();
        String serializedPattern = ss.getSerializedPattern();
        for (int i = 0; i < serializedPattern.length(); i++) {
            int index = serializedPattern.charAt(i) - '1';
            Cell cell = Cell.of(index / 3, index % 3);
            mPatternDrawLookup[cell.row][cell.column] = true;
            mPattern.add(cell);
        }
        mPatternDisplayMode = DisplayMode.values()[ss.getDisplayMode()];
        mInStealthMode = ss.isInStealthMode();
        mEnableHapticFeedback = ss.isTactileFeedbackEnabled();
    }

    /**
     * 旋转屏幕等重建时保存的图案和显示状态
     */
    static class SavedState extends BaseSavedState {

        public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator();

        private final String mSerializedPattern;
        private final int mDisplayMode;
        private final boolean mInStealthMode;
        private final boolean mTactileFeedbackEnabled;

        SavedState(Parcelable superState, String serializedPattern, int displayMode,
                boolean inStealthMode, boolean tactileFeedbackEnabled) {
            super(superState);
            mSerializedPattern = serializedPattern;
            mDisplayMode = displayMode;
            mInStealthMode = inStealthMode;
            mTactileFeedbackEnabled = tactileFeedbackEnabled;
        }

        SavedState(Parcel in) {
            super(in);
            mSerializedPattern = in.readString();
            mDisplayMode = in.readInt();
            mInStealthMode = (Boolean) in.readValue(null);
            mTactileFeedbackEnabled = (Boolean) in.readValue(null);
        }

        public String getSerializedPattern() {
            return mSerializedPattern;
        }

        public int getDisplayMode() {
            return mDisplayMode;
        }

        public boolean isInStealthMode() {
            return mInStealthMode;
        }

        public boolean isTactileFeedbackEnabled() {
            return mTactileFeedbackEnabled;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeString(mSerializedPattern);
            dest.writeInt(mDisplayMode);
            dest.writeValue(mInStealthMode);
            dest.writeValue(mTactileFeedbackEnabled);
        }
    }
}

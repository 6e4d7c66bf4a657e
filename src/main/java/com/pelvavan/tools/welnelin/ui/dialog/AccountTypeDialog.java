/*
 * Shows a single-choice dialog of record types loaded from a string array and reports the picked
 * type to a listener. List positions and type codes are in different orders. The click handler
 * converts a position to a code, and getTypeName converts the code back to the same array entry,
 * so the two switches must be changed together.
 */
package com.pelvavan.tools.welnelin.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.pelvavan.tools.welnelin.R;

/**
 * 切换帐目类型
 */
public class AccountTypeDialog {
    private Context mContext;
    private String[] mItems;
    private CustomDialog mDialog;
    /**
     * Receives the name and code of each pick; when null, picks are ignored.
     */
    OnChangeAccountRecordTypeListener mListener;

    public AccountTypeDialog(Context context, OnChangeAccountRecordTypeListener listener) {
        this.mContext = context;
        this.mListener = listener;
        // Codes 3 to 5 read entries up to index 5, so the array needs at least six items.
        mItems = mContext.getResources().getStringArray(R.array.account_record_type_ones);
        initDialog();
    }

    /**
     * Returns null for any code outside 0 to 5. Example: code 3 maps to mItems[5], the last list
     * row, which is the row the click handler turns into code 3.
     */
    public String getTypeName(int typeCode) {
        String typeName = null;
        switch (typeCode) {
            case 0:
                typeName = mItems[0];
                break;
            case 1:
                typeName = mItems[1];
                break;
            case 2:
                typeName = mItems[2];
                break;
            case 3:
                typeName = mItems[5];
                break;
            case 4:
                typeName = mItems[3];
                break;
            case 5:
                typeName = mItems[4];
                break;

            default:
                break;
        }
        return typeName;
    }

    private void initDialog() {
        // Item 0 starts checked whatever type the caller currently holds.
        mDialog = CustomDialog.createSingleChoiceDialog(mContext, mItems, 0, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // list position -> record type code
                int type = -1;
                // Positions 3, 4 and 5 map to codes 4, 5 and 3, so getTypeName returns the tapped
                // row's text. A position outside 0 to 5 leaves -1, whose name is null.
                switch (position) {
                    case 0:
                        type = 0;
                        break;
                    case 1:
                        type = 1;
                        break;
                    case 2:
                        type = 2;
                        break;
                    case 3:
                        type = 4;
                        break;
                    case 4:
                        type = 5;
                        break;
                    case 5:
                        type = 3;
                        break;

                    default:
                        break;
                }
                if (mListener != null) {
                    mListener.onChanged(getTypeName(type), type);
                }
            }
        });
        mDialog.setTitle(R.string.all_account_record_type);
        mDialog.setButton(R.string.button_text_back);
    }

    public void show() {
        mDialog.show();
    }

    public interface OnChangeAccountRecordTypeListener {
        void onChanged(String text, int id);
    }
}

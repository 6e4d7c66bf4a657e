/*
 * Lists three export formats, and when one is tapped asks the user to choose account books, then
 * hands them with a numeric file type to ExportProcessorDialog. The list position from onItemClick
 * is carried through the selection dialog's callback and mapped to the file type there.
 */
package com.pelvavan.tools.welnelin.ui.datamgr;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.model.AccountBook;
import com.pelvavan.tools.welnelin.ui.ToastUtils;
import com.pelvavan.tools.welnelin.ui.adapter.MultipleLineIconAdapter;
import com.pelvavan.tools.welnelin.ui.adapter.MultipleLineIconAdapter.MultipleLineIcon;
import com.pelvavan.tools.welnelin.ui.base.BaseSwipeBackActivity;
import com.pelvavan.tools.welnelin.ui.dialog.DialogUtils;
import com.pelvavan.tools.welnelin.ui.dialog.ExportProcessorDialog;

import java.util.ArrayList;
import java.util.List;

public class DataExportMgrActivity extends BaseSwipeBackActivity implements AdapterView.OnItemClickListener
{

    /**
     * Shared static list, filled once in the static block. Its order fixes the positions that
     * showSelectAccountBookDialog maps to file types, so reordering the rows changes what each row
     * exports.
     */
    private static List<MultipleLineIcon> FILE_TYPE_LIST = new ArrayList<MultipleLineIcon>();

    static
    {
        FILE_TYPE_LIST.add(new MultipleLineIcon(R.string.data_mgr_export_csv, R.string.data_mgr_export_csv_desc,
                R.drawable.file_type_csv));
        FILE_TYPE_LIST.add(new MultipleLineIcon(R.string.data_mgr_export_html, R.string.data_mgr_export_html_desc,
                R.drawable.file_type_html));
        FILE_TYPE_LIST.add(new MultipleLineIcon(R.string.data_mgr_export_txt, R.string.data_mgr_export_txt_desc,
                R.drawable.file_type_txt));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.data_export_mgr);
        ListView listView = (ListView) findViewById(R.id.list);
        listView.setAdapter(new MultipleLineIconAdapter(this, FILE_TYPE_LIST, "icon", "first", "second"));
        listView.setOnItemClickListener(this);
    }

    /**
     * position is captured as final so the async selection callback can map it: 0 (the first row)
     * passes 3, 1 passes 2, and 2 passes 1. The selected object is cast to a list of AccountBook
     * without a type check.
     */
    private void showSelectAccountBookDialog(final int position)
    {
        DialogUtils.showMultipleSelectAccountBookDialog(this, 0, false, new DialogUtils.OnSelectItemListener()
        {

            @SuppressWarnings("unchecked")
            @Override
            public void onSelected(Object object)
            {
                List<AccountBook> accountBooks = (List<AccountBook>) object;
                switch (position)
                {
                    case 0:
                        export(accountBooks, 3);
                        break;
                    case 1:
                        export(accountBooks, 2);
                        break;
                    case 2:
                        export(accountBooks, 1);
                        break;
                    case 3:
                        exportAsEmail(accountBooks);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    public void exportAsEmail(List<AccountBook> accountBooks) {

    }

    /**
     * The activity itself handles taps on the list and forwards only the tapped position.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        showSelectAccountBookDialog(position);
    }

    /**
     * A null or empty selection only shows a toast. Otherwise a new ExportProcessorDialog is built
     * with the books and fileType, and nothing here keeps a reference to it.
     */
    public void export(List<AccountBook> accountBooks, int fileType)
    {
        if (accountBooks == null || accountBooks.size() == 0)
        {
            ToastUtils.show(this, R.string.toast_msg_not_select_account_book);
            return;
        }
        new ExportProcessorDialog(this, accountBooks, fileType);
    }
}

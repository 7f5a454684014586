/*
 * Holds one page of a paged list result plus its paging state: the items, total count, page size
 * and number, page count, and whether more pages remain. Callers read it through the getters, and
 * replace copies another page's state in; empptyData gives an instance whose list is empty rather
 * than null.
 */
package me.goldze.mvvmhabit.http;

import android.util.ArrayMap;

import java.util.ArrayList;
import java.util.List;

public class ListModel<T> {

    public static ArrayMap<String, String> checkDataMap = new ArrayMap<>();

    public List<T> dataList;

    public int resultTotal;

    /**
     * Defaults give a page size of 10, a first page number of 0, and more set to true until a
     * result says otherwise.
     */
    public int pageSize = 10;

    public int pageNum = 0;

    public int pages;

    public boolean more = true;

    public CheckData dataMap;

    public static class CheckData {
        public String type;

        public String snapshotKey;
    }

    public static ListModel empptyData() {
        ListModel listModel = new ListModel();
        listModel.setDataList(new ArrayList());
        return listModel;
    }


    public List<T> getDataList() {
        return dataList;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getPages() {
        return pages;
    }

    public int getResultTotal() {
        return resultTotal;
    }

    public boolean isMore() {
        return more;
    }

    /**
     * A null argument only clears more, so paging stops; otherwise every field except pageSize is
     * copied, and the list is shared rather than copied.
     */
    public void replace(ListModel listModel) {

        if (listModel == null) {
            more = false;
            return;
        }

        dataList = listModel.dataList;
        resultTotal = listModel.resultTotal;
        pageNum = listModel.pageNum;
        pages = listModel.pages;
        more = listModel.more;
        dataMap = listModel.dataMap;
    }

    public void setDataList(List<T> dataList) {
        this.dataList = dataList;
    }

    public void setMore(boolean more) {
        this.more = more;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setResultTotal(int resultTotal) {
        this.resultTotal = resultTotal;
    }
}

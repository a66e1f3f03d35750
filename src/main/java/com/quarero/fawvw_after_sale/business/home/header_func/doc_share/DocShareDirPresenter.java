/*
 * Loads the documents for the logged-in account's aid and the full catalog list in parallel, then
 * delivers both to the view at once in one map under the DOC and CATALOG keys. A progress dialog
 * is shown before the requests start and dismissed when the combined result arrives; an error from
 * either request goes to timaOnError.
 */
package com.quarero.fawvw_after_sale.business.home.header_func.doc_share;

import com.quarero.fawvw_after_sale.app.LoginInfoManager;
import com.quarero.fawvw_after_sale.app.TimaPresenterWrapper;
import com.quarero.fawvw_after_sale.business.api.ApiBusiness;
import com.quarero.fawvw_after_sale.business.api.RequestHelper;
import com.quarero.fawvw_after_sale.business.api.RetrofitHelper;
import com.quarero.fawvw_after_sale.business.home.header_func.doc_share.response.AllCatalogsResponse;
import com.quarero.fawvw_after_sale.business.home.header_func.doc_share.response.DocShareResponse;

import io.reactivex.Observable;

import java.util.HashMap;

public class DocShareDirPresenter<V extends IDocShareListContract.IView> extends TimaPresenterWrapper<V>
        implements IDocShareListContract.IPresenter {

    /**
     * Keys the view uses to take each response back out of the map passed to onGetDocList.
     */
    public static final String DOC = "doc";
    public static final String CATALOG = "catalog";

    @Override
    public void doGetDocList() {
        ApiBusiness docsApi = RetrofitHelper.getBusinessApi();
        RequestHelper docsRequest = new RequestHelper.Builder()
                .path("after-Sale-Communication/DocumentService/getDocumentByAid")
                .query("aid", LoginInfoManager.getInstance().getAid())
                .commonBuild();

        ApiBusiness catalogApi = RetrofitHelper.getBusinessApi();
        RequestHelper catalogRequest = new RequestHelper.Builder()
                .path("after-Sale-Communication/DocumentService/getAllCatalogs")
                .commonBuild();

        mView.showProgressDialog();

        // zip waits for one response from each request and emits a single map, so the view never
        // gets one without the other; if either request errors, the zipped stream errors instead.
        Observable.zip(docsApi.getDocuments(docsRequest.getQueryMap()).compose(this.<DocShareResponse>ioAndLife()),
                catalogApi.getAllCatalogs(catalogRequest.getQueryMap()).compose(this.<AllCatalogsResponse>ioAndLife()),
                (docShareResponse, allCatalogsResponse) -> {
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put(DOC, docShareResponse);
            map.put(CATALOG, allCatalogsResponse);
            return map;
        }).compose(this.ioAndLife())
                .subscribe(new io.reactivex.functions.Consumer<HashMap<String, Object>>() {
                    @Override
                    public void accept(HashMap<String, Object> map) throws Exception {
                        mView.dismissProgressDialog();
                        mView.onGetDocList(map);
                    }
                }, this::timaOnError);
    }
}

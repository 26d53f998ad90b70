/*
 * Runs an RtoDataServer lookup for one registration number in the background while a
 * non-cancelable progress dialog is shown. When the lookup returns, the dialog is dismissed and
 * FindOwnerActivity is asked to show its interstitial ad. The context must be an Activity that
 * also implements RtoCallBack, because it is cast to both types. Results reach it through
 * RtoDataServer's listener, not through this task's result.
 */
package garbedor.update.download.onlinedrivinglicence.FindOwner;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import garbedor.update.download.onlinedrivinglicence.driving.FindOwnerActivity;

public class RtoAsynTask extends AsyncTask<Void,Void,Void> {

    private ProgressDialog progressDialog;
    private Context context;
    private String regNo;

    public RtoAsynTask(Context context,String regNo){
        // The dialog is built from the same context that later receives the lookup results.
        progressDialog = new ProgressDialog(context);
        this.context = context;
        this.regNo = regNo;
    }


    @Override
    public void onPreExecute() {
        super.onPreExecute();
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);

        progressDialog.show();
    }


    @Override
    public void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // A destroyed activity (left or rotated) has taken the dialog's window with it.
        if (!((Activity) context).isDestroyed()) {
            progressDialog.dismiss();
        }

        // FindOwnerActivity.showAdmobInterstitial is static, so it is called on the class rather
        // than on the given context.
        FindOwnerActivity.showAdmobInterstitial();

    }


    @Override
    public Void doInBackground(Void... voids) {
        RtoDataServer rtoDataServer = new RtoDataServer();
        // A context that does not implement RtoCallBack throws ClassCastException here on the
        // background thread.
        rtoDataServer.setListner((RtoCallBack) context);
        rtoDataServer.rtoServer(regNo,context);
        return null;
    }



}

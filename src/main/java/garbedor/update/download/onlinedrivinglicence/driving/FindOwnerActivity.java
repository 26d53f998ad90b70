/*
 * Looks up a vehicle's owner from a typed registration number and also runs a full-screen ad. The
 * search button reads the field and rejects empty input. It then checks for a connection and
 * starts RtoAsynTask with this activity as its RtoCallBack. A non-null result list goes to
 * OwnerInfoActivity; a null list or a callback message ends in a long toast instead. The
 * interstitial is built and first loaded in onCreate, reloaded each time one is closed, and kept
 * in a static field so showAdmobInterstitial can be called without an instance.
 */
package garbedor.update.download.onlinedrivinglicence.driving;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.snackbar.Snackbar;

import garbedor.update.download.onlinedrivinglicence.FindOwner.InternetConnection;
import garbedor.update.download.onlinedrivinglicence.FindOwner.OwnerInfoActivity;
import garbedor.update.download.onlinedrivinglicence.FindOwner.RtoAsynTask;
import garbedor.update.download.onlinedrivinglicence.FindOwner.RtoCallBack;
import garbedor.update.download.onlinedrivinglicence.FindOwner.VehicleTable;
import garbedor.update.download.onlinedrivinglicence.R;

import java.util.ArrayList;

public class FindOwnerActivity extends AppCompatActivity implements View.OnClickListener, RtoCallBack {

    public Context mcontext;
    private EditText edtText;
    /**
     * Static so the static showAdmobInterstitial can reach it without an instance. Each onCreate
     * replaces it, so it holds the ad of the most recently created FindOwnerActivity. onDestroy
     * clears it, so a closed screen is not kept.
     */
    public static InterstitialAd mInterstitialAdMob;
    /**
     * Upper bound used by the LengthFilter in init; the field stops accepting characters after 11.
     */
    private int maxLength = 11;
    TextView tv_enter_reg;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_owner);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        mcontext=this;

        init();
        // The field must be assigned before loadAdmobAd runs, because loadAdmobAd calls loadAd on
        // the static field and would hit a null reference otherwise.
        mInterstitialAdMob = showAdmobFullAd();
        loadAdmobAd();


    }




    private void init()
    {

        edtText=findViewById(R.id.search_view);
        findViewById(R.id.search_btn).setOnClickListener(this);

        edtText.setOnClickListener(this);

        tv_enter_reg=findViewById(R.id.tv_enter_reg);

        // LengthFilter caps the text at maxLength, and AllCaps upper-cases letters as they enter
        // the field, so the value read in callOwnerActivity is already capitalised.
        edtText.setFilters(new InputFilter[] {
                new InputFilter.LengthFilter(maxLength), new InputFilter.AllCaps()
        });



    }


    private void hideKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edtText.getWindowToken(), 0);
    }

    @Override
    public void onClick(View v) {
        // Only search_btn leads anywhere; edtText is also registered with this listener, but its
        // id matches no case, so a tap on the field does nothing here.
        switch (v.getId()) {

            case R.id.search_btn:
                callOwnerActivity(v);
                // The keyboard is hidden after every search tap, whether the search started or a
                // snackbar was shown.
                hideKeyBoard();
                break;

        }

    }

    private void callOwnerActivity(View v) {
        // Trim comes before the empty check, so input of only spaces counts as empty, and "  KA01
        // " is sent as "KA01".
        String regNo = edtText.getText().toString().toUpperCase().trim();
        if (regNo.isEmpty()) {
            snackBar(v, "Please enter registration number");
        } else {

            if (InternetConnection.checkConnection(this)) {
                try {
                    // Results come back asynchronously through getRtoData or getRtoMessage on this
                    // activity; an exception while starting the task is only printed, and the user
                    // sees no message.
                    new RtoAsynTask(this, regNo).execute();
                }catch (Exception e){
                    e.printStackTrace();
                }
            } else {
                snackBar(v, "Please check internet connection.");
            }
        }

    }

    private void snackBar(View v, String string) {
        Snackbar.make(v, string, Snackbar.LENGTH_SHORT).show();
    }




    @Override
    public void getRtoData(ArrayList<VehicleTable> rtoArrayList) {
        // Only null counts as no result; an empty but non-null list still opens OwnerInfoActivity
        // under the "reg" key.
        if (rtoArrayList != null) {

            Bundle bundle = new Bundle();
            Intent ownerInfoActivityIntent = new Intent(this, OwnerInfoActivity.class);
            bundle.putParcelableArrayList("reg", rtoArrayList);
            ownerInfoActivityIntent.putExtras(bundle);
            startActivity(ownerInfoActivityIntent);
        } else {
            showMessage("Result not found.");
        }
    }

    @Override
    public void getRtoMessage(String message) {
        // Whatever text the task passes in, the user always sees this fixed message.
        showMessage("server is down or internet please try again");
    }


    private void showMessage(final String message) {
        // Posting through runOnUiThread puts the toast on the UI thread, whichever thread calls
        // the callback.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(FindOwnerActivity.this, message, Toast.LENGTH_LONG).show();
            }
        });



    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mInterstitialAdMob = null;
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
        finish();
    }
    //===========================Ad mob full screen============================================================================================


    private InterstitialAd showAdmobFullAd() {


        // The local shadows the static field and only becomes the shared instance when onCreate
        // stores the return value. onAdClosed reloads through the static field, so the next
        // showAdmobInterstitial finds a fresh ad.
        InterstitialAd mInterstitialAdMob = new InterstitialAd(this);
        mInterstitialAdMob.setAdUnitId(getString(R.string.interstitial_full_screen));
        mInterstitialAdMob.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdClosed() {
                loadAdmobAd();
            }

            @Override
            public void onAdOpened() {

            }
        });
        return mInterstitialAdMob;

    }

    private void loadAdmobAd() {

        mInterstitialAdMob.loadAd(new AdRequest.Builder().build());

    }

    public static void showAdmobInterstitial() {

        // If no ad has finished loading, the call returns without showing anything or waiting.
        if (mInterstitialAdMob != null && mInterstitialAdMob.isLoaded()) {
            mInterstitialAdMob.show();
        }

    }

}

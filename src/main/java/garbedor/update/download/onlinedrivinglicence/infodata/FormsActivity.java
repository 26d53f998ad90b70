/*
 * Lists two forms and opens FormsDetailActivity for the one tapped, passing formPosition 0 for
 * tv_1 and 1 for tv_2. After starting the detail screen it tries to show an interstitial. That ad
 * is created and first loaded in onCreate and loaded again whenever one is closed. Unlike the
 * owner-search screen, the ad here is a private instance field.
 */
package garbedor.update.download.onlinedrivinglicence.infodata;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import garbedor.update.download.onlinedrivinglicence.R;
import garbedor.update.download.onlinedrivinglicence.formdata.FormsDetailActivity;

public class FormsActivity extends AppCompatActivity implements View.OnClickListener {
    TextView tv_1, tv_2;
    private InterstitialAd mInterstitialAdMob;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forms);
        // The ad must be created and stored before loadAdmobAd, which calls loadAd on this field.
        mInterstitialAdMob = showAdmobFullAd();
        loadAdmobAd();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);


        tv_1 = findViewById(R.id.tv_1);
        tv_2 = findViewById(R.id.tv_2);

        tv_1.setOnClickListener(this);
        tv_2.setOnClickListener(this);

    }
    public void openSecondForm(){
        Intent intent = new Intent(getApplicationContext(), FormsDetailActivity.class);
        intent.putExtra("formPosition", 1);
        startActivity(intent);
        // The ad is attempted only after the detail screen has been started; if none is loaded
        // yet, the detail screen simply opens without an ad.
        showAdmobInterstitial();
    }


    @Override
    public void onClick(View view) {
        // This intent is built for every click but used only for tv_1; tv_2 goes through
        // openSecondForm, which builds its own.
        Intent intent = new Intent(FormsActivity.this, FormsDetailActivity.class);
        switch (view.getId()){
            case R.id.tv_1:
                intent.putExtra("formPosition", 0);
                startActivity(intent);
                showAdmobInterstitial();
                break;
            case R.id.tv_2:
                openSecondForm();
                break;

        }
    }






    @Override
    public void onBackPressed() {

        super.onBackPressed();

    }
    //===========================Ad mob full screen============================================================================================


    private InterstitialAd showAdmobFullAd() {


        // The local shadows the field and becomes the stored ad through onCreate's assignment.
        // Reloading in onAdClosed gives the next tap a freshly loaded ad.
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

    private void showAdmobInterstitial() {

        // With no loaded ad this does nothing, so a tap soon after onCreate may show no ad.
        if (mInterstitialAdMob != null && mInterstitialAdMob.isLoaded()) {
            mInterstitialAdMob.show();
        }

    }

}

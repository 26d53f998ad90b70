/*
 * Each of three text views writes its own code into licenceType, then starts InfoDetailsActivity
 * and tries to show an interstitial. The code is written before startActivity so the detail
 * screen's onCreate reads the new value. The ad is created and first loaded in onCreate and loaded
 * again after each close.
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

/**
 * Offers three licence types. The choice reaches InfoDetailsActivity through the static
 * licenceType field, not through an intent extra.
 */
public class InfoActivity extends AppCompatActivity {
    TextView imgLearnerLicence, imgPermanentLicence, imgInternationalLicence;
    /**
     * Stays 0 until a choice is made in this process, and keeps the last choice afterwards.
     */
    public static  int licenceType;
    private InterstitialAd mInterstitialAdMob;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);

        // Creating the ad must come before loadAdmobAd, which dereferences this field.
        mInterstitialAdMob = showAdmobFullAd();
        loadAdmobAd();

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);



        imgLearnerLicence = findViewById(R.id.imgLearnerLicence);

        imgLearnerLicence.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Codes are 1 for learner, 2 for permanent and 3 for international;
                // InfoDetailsActivity checks these exact values.
                licenceType = 1;
                Intent intent = new Intent(InfoActivity.this, InfoDetailsActivity.class);
                startActivity(intent);
                showAdmobInterstitial();
            }
        });

        imgPermanentLicence = findViewById(R.id.imgPermanentLicence);

        imgPermanentLicence.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                licenceType = 2;
                Intent intent = new Intent(InfoActivity.this, InfoDetailsActivity.class);
                startActivity(intent);
                showAdmobInterstitial();

            }
        });

        imgInternationalLicence = findViewById(R.id.imgInternationalLicence);

        imgInternationalLicence.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                licenceType = 3;
                Intent intent = new Intent(InfoActivity.this, InfoDetailsActivity.class);
                startActivity(intent);
                showAdmobInterstitial();

            }
        });


    }




    //===========================Ad mob full screen============================================================================================


    private InterstitialAd showAdmobFullAd() {


        // The local shadows the field and is stored by onCreate. onAdClosed reloads so that the
        // next licence tap can show an ad again.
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

        // The call is a no-op until an ad has loaded, so the detail screen can open with no ad in
        // front of it.
        if (mInterstitialAdMob != null && mInterstitialAdMob.isLoaded()) {
            mInterstitialAdMob.show();
        }

    }

}

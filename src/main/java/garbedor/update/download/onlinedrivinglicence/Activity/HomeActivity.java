/*
 * Shows the home screen with two image buttons: one opens LandingActivity and the other opens
 * FindOwnerActivity, and each tap also shows a full-screen interstitial ad if one has finished
 * loading. onCreate builds the ad object and requests the first ad before it wires the buttons.
 * When a shown ad is closed, its listener requests a new one, so an ad is either loading or ready
 * for the next tap.
 */
package garbedor.update.download.onlinedrivinglicence.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import garbedor.update.download.onlinedrivinglicence.R;
import garbedor.update.download.onlinedrivinglicence.driving.FindOwnerActivity;
import garbedor.update.download.onlinedrivinglicence.driving.LandingActivity;

public class HomeActivity extends AppCompatActivity {
    ImageView iv_licence,iv_FindOwner;

    private InterstitialAd mInterstitialAdMob;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        // The field must be set before loadAdmobAd runs, because that method calls loadAd on it.
        mInterstitialAdMob = showAdmobFullAd();
        loadAdmobAd();

        // Full-screen mode hides the status bar for this activity's window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        iv_licence=findViewById(R.id.iv_licence);
        iv_licence.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(HomeActivity.this, LandingActivity.class));
                // The new activity starts whether or not an ad is ready. If no ad has loaded yet,
                // this call does nothing.
                showAdmobInterstitial();
            }
        });

        iv_FindOwner=findViewById(R.id.iv_FindOwner);
        iv_FindOwner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(HomeActivity.this, FindOwnerActivity.class));
                showAdmobInterstitial();
            }
        });


    }



    private InterstitialAd showAdmobFullAd() {
        InterstitialAd mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdClosed() {
                // Requests a fresh ad once the current one is dismissed, so the next button tap
                // has one to show.
                loadAdmobAd();
            }

            @Override
            public void onAdOpened() {

            }
        });
        return mInterstitialAd;
    }

    private void loadAdmobAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAdMob.loadAd(adRequest);
    }


    private void showAdmobInterstitial() {
        // isLoaded is false while a request is pending or after it failed, so no ad is shown in
        // those cases.
        if (mInterstitialAdMob != null && mInterstitialAdMob.isLoaded()) {
            mInterstitialAdMob.show();
        }
    }



}

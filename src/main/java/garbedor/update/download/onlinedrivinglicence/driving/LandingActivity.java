/*
 * Shows a full-screen menu of two image tiles; each tile starts another screen and then tries to
 * show an interstitial ad. One InterstitialAd is created in onCreate and kept in a field. It is
 * loaded at once and loaded again whenever an ad is closed, so a later tap can find one ready.
 * Taps never wait for an ad: if none has loaded, the screen opens without one.
 */
package garbedor.update.download.onlinedrivinglicence.driving;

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
import garbedor.update.download.onlinedrivinglicence.infodata.FormsActivity;
import garbedor.update.download.onlinedrivinglicence.infodata.InfoActivity;

/**
 * The licence menu: one tile opens the licence information, the other the application forms.
 */
public class LandingActivity extends AppCompatActivity {
    ImageView iv_info,iv_forms;

    private InterstitialAd mInterstitialAdMob;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_landing);

        // The field must be set before loadAdmobAd runs, because that method uses it without a
        // null check.
        mInterstitialAdMob = showAdmobFullAd();
        loadAdmobAd();

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        iv_info=findViewById(R.id.iv_info);
        iv_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(LandingActivity.this, InfoActivity.class));
                // The next screen is started before the ad, so it opens whether or not an ad is
                // ready.
                showAdmobInterstitial();
            }
        });

        iv_forms=findViewById(R.id.iv_forms);
        iv_forms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(LandingActivity.this, FormsActivity.class));
                showAdmobInterstitial();
            }
        });
    }


    /**
     * Only builds and configures the ad object; loading is left to loadAdmobAd.
     */
    private InterstitialAd showAdmobFullAd() {
        InterstitialAd mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdClosed() {
                // Requests the next ad as soon as one is dismissed, so each loaded ad is shown at
                // most once.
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
        // isLoaded stays false until a load completes, so taps made before then show no ad.
        if (mInterstitialAdMob != null && mInterstitialAdMob.isLoaded()) {
            mInterstitialAdMob.show();
        }
    }
}

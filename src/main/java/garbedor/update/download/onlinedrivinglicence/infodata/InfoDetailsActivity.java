/*
 * Fills the detail screen from the static InfoActivity.licenceType. A fixed title is set in code,
 * while the bottom heading and the body text come from string resources chosen by the same value.
 * The back image closes the screen. Because the value is read once in onCreate, a later change to
 * licenceType does not update a screen that is already showing.
 */
package garbedor.update.download.onlinedrivinglicence.infodata;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import garbedor.update.download.onlinedrivinglicence.R;

public class InfoDetailsActivity extends AppCompatActivity {
    ImageView imgBack;
    TextView tvTitle, tvDetails, tvBottomTitle;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_details);


        imgBack = findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing returns to whichever screen started this one, normally InfoActivity.
                finish();
            }
        });

        tvTitle = findViewById(R.id.tvTitle);
        tvBottomTitle = findViewById(R.id.tvBottomTitle);
        tvDetails = findViewById(R.id.tvDetails);
        // Only 1, 2 and 3 are handled. Any other value, such as 0 when InfoActivity has not set
        // licenceType in this process, leaves the layout's own text.
        if (InfoActivity.licenceType == 1){
            // Each branch sets all three views together, so the title, heading and body always
            // describe the same licence type.
            tvTitle.setText("Learner's Driving Licence");
            tvBottomTitle.setText(R.string.info_title1);
            tvDetails.setText(R.string.learning_info);
        }else if (InfoActivity.licenceType == 2){
            tvTitle.setText("Permanent Driving Licence");
            tvBottomTitle.setText(R.string.info_title2);
            tvDetails.setText(R.string.permanent_info);
        }else if (InfoActivity.licenceType == 3){
            tvTitle.setText("International Driving Licence");
            tvBottomTitle.setText(R.string.info_title3);
            tvDetails.setText(R.string.international_info);
        }
    }
}

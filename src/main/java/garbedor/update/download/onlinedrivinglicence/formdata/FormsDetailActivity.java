/*
 * Shows one of two forms, picked by the "formPosition" intent extra. For that form it sets an
 * underlined HTML title, and the copy button puts the matching link on the clipboard as plain
 * text. The position is kept in a static field, so the copy handler reads the value stored by the
 * latest onCreate.
 */
package garbedor.update.download.onlinedrivinglicence.formdata;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import garbedor.update.download.onlinedrivinglicence.R;

public class FormsDetailActivity extends AppCompatActivity {
    TextView tvBottomTitle;
    ImageView imgBack, btnCopyLink;
    String title;
    /**
     * Written in onCreate and read later in the copy button's click handler.
     */
    public static int formPosition;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forms_detail);

        imgBack = findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvBottomTitle = findViewById(R.id.tvBottomTitle);
        btnCopyLink = findViewById(R.id.btnCopyLink);

        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra defaults to 0, so the first form is shown.
            formPosition = intent.getIntExtra("formPosition", 0);

            // Only 0 and 1 give a title; any other position leaves title unset.
            if (formPosition == 0) {
                title="<u>The Grant of Learner's licence</u>";
            }else if (formPosition == 1) {
                title="<u>Licence to Drive a Motor Vehicle";
            }

            // Html.fromHtml turns the <u> tags into underlined text instead of showing them
            // literally.
            tvBottomTitle.setText(Html.fromHtml(title));
        }

        btnCopyLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String linkCopy=null;
                // For positions other than 0 and 1, linkCopy stays null, and that null is what
                // goes into the clip.
                switch (formPosition){
                    case 0:
                        linkCopy="http://docs.google.com/gview?embedded=true&url=http://chdtransport.gov.in/Forms/Form2.pdf";
                        break;
                    case 1:
                        linkCopy="http://docs.google.com/gview?embedded=true&url=http://megtransport.gov.in/pdf/form4.pdf";
                        break;
                }

                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("link", linkCopy);
                clipboard.setPrimaryClip(clip);
                // The toast is shown after setPrimaryClip returns, whatever the switch chose.
                Toast.makeText(getApplicationContext(),"Link Copied Successfully",Toast.LENGTH_SHORT).show();

            }
        });
    }
}

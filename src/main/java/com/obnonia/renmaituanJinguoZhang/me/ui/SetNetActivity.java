/*
 * Lets the user type a server address and stores it with PrefManager under
 * "PREF_KEY_HTTP_ADDRESS", then shows a toast and closes. It extends AppCompatActivity directly
 * instead of the app's base activity, so it has none of the base title bar setup. The toast says
 * the change only takes effect after the app restarts.
 */
package com.obnonia.renmaituanJinguoZhang.me.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.util.PrefManager;

public class SetNetActivity extends AppCompatActivity {

    Button butSure;

    EditText editText;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_net);

        editText = (EditText) findViewById(R.id.editText);


        butSure = (Button) findViewById(R.id.butSure);

        butSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = editText.getText().toString();
                // The text is saved exactly as typed, with no format check; empty text is saved
                // too.
                PrefManager.setPrefString("PREF_KEY_HTTP_ADDRESS", url);

                // The toast shows the saved address and says a restart of the app is needed for it
                // to take effect.
                Toast.makeText(SetNetActivity.this, "切换为" + url + "环境成功!重启APP才能生效!", Toast.LENGTH_LONG).show();

                finish();
            }
        });
    }
}

/*
 * Option picker whose choices are the fixed list of bank names in SEX, passed to BankOptionPicker
 * at construction.
 */
package com.obnonia.renmaituanJinguoZhang.widget.citypicker;

import android.app.Activity;

public class BankPicker extends BankOptionPicker {

    private static final String[] SEX = new String[] {"中国工商银行", "中国建设银行", "中国银行", "交通银行", "中国农业银行", "招商银行",
            "中国邮政储蓄银行", "中国光大银行", "中国民生银行", "平安银行","浦发银行","中信银行","兴业银行","华夏银行",
            "广发银行","北京银行","天津银行","深圳农村商业银行","上海银行","汉口银行","南京银行","宁波银行","龙江银行","北京农商银行",
            "江苏银行","广州银行","重庆银行","浙商银行","杭州银行","上海农商银行","渤海银行","重庆农村商业银行","广州农村商业银行","青岛银行",
            "成都银行","哈尔滨银行","吉林银行","大连银行","齐鲁银行","东莞银行","长沙银行","河北银行","东莞农村商业银行","郑州银行"};

    public BankPicker(Activity activity) {
        super(activity, SEX);
    }

    public void selectBank() {
        // Each call drops the last entry of the inherited options, so repeated calls keep
        // shortening the list.
        options.remove(options.size() - 1);
    }
}

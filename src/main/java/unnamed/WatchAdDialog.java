package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import com.xiang.yun.common.base.common.account.CoinBean;
import com.xiang.yun.common.base.common.account.UserInfoBean;
import com.xiang.yun.common.base.services.IUserService;
import com.xiang.yun.component.beans.VideoAdTransitionBean;
import com.xiang.yun.support.R;

import java.math.BigDecimal;

public class WatchAdDialog extends ActivityDialog {
    private VideoAdTransitionBean adBean;
    private View lightView;
    private TextView coinInfoView;
    private TextView tipsView;

    public WatchAdDialog(Context context) {
        super(context, R.layout.xysdk_watch_ad_delegae_layout);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    private void setFullScreen() {
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
    }

    private void loadUserCoinInfo() {
        ServiceLocator.getService(IUserService.class).getUserInfoFromNet(new ResultCallback2<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean userInfoBean) {
                if (null != userInfoBean && null != getCoinInfoView(WatchAdDialog.this)) {
                    CoinBean userCoin = userInfoBean.getUserCoin();
                    int coinCnt = 0;
                    if (null != userCoin) {
                        coinCnt = userCoin.getCoin();
                    }
                    BigDecimal amount = userInfoBean.getBalance();
                    getCoinInfoView(WatchAdDialog.this).setText(String.format(StringDecoder.decrypt(""), coinCnt, amount));
                    getCoinInfoView(WatchAdDialog.this).setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(String code) {
                if (null != getCoinInfoView(WatchAdDialog.this)) {
                    getCoinInfoView(WatchAdDialog.this).setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    public static TextView getCoinInfoView(WatchAdDialog dialog) {
        return dialog.coinInfoView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreen();
        lightView = findViewById(R.id.fo_light);
        RotateAnimation rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setDuration(2500);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        lightView.setAnimation(rotateAnimation);
        rotateAnimation.start();

        coinInfoView = findViewById(R.id.user_coin_info);
        tipsView = findViewById(R.id.watch_tips);
        TextView bonusTipView = findViewById(R.id.reward_coin_tip);
        bonusTipView.setText(String.format(StringDecoder.decrypt(""), adBean.getCoin()));
        loadUserCoinInfo();
        if (!TextUtils.isEmpty(adBean.getTips())) {
            tipsView.setText(adBean.getTips());
        } else {
            tipsView.setText(StringDecoder.decrypt(""));
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (null != lightView) {
            lightView.clearAnimation();
        }
    }

    public void showAd(VideoAdTransitionBean transitionBean) {
        if (null == transitionBean) {
            return;
        }
        adBean = transitionBean;
        super.show();
    }
}

/*
 * A NestedScrollView that decides for each gesture whether to take over touch moves from its
 * children. It does this from the finger's vertical travel since the last down event and the app
 * bar state held in StoreB2CActivity.state. A down event records the start point and resets the
 * direction flags, and each later move is compared against that point. Other events and gestures
 * that only move up fall through to the NestedScrollView's own interception. The class also stores
 * a single bottom-scroll listener through the register and unregister methods.
 */
package com.obnonia.renmaituanJinguoZhang.widget.listview;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.jcodecraeer.xrecyclerview.AppBarStateChangeListener;
import com.obnonia.renmaituanJinguoZhang.sotre.ui.storeB2C.StoreB2CActivity;

/**
 * 重写的ScrollView用于内部存在listview和横滑NestedScrollView的共存
 */
public class ListNestedScrollView extends NestedScrollView {
    private int _calCount;
    public boolean isIntercept;
    /**
     * Direction flags for one gesture; they only change from false to true until the next down
     * event resets them.
     */
    boolean isTopMove = false;
    boolean isButtomMove=false;

    public ListNestedScrollView(Context context)
    {
        super(context);
    }

    public ListNestedScrollView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public ListNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }



    private float touchDownX;

    private float touchDownY;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev)
    {
        boolean flag = false;
        switch (ev.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                touchDownX = ev.getX();
                touchDownY = ev.getY();

                isTopMove = false;
                isButtomMove=false;
                Log.e("touchDownX", "" + touchDownX);
                Log.e("touchDownY", "" + touchDownY);
                break;
            case MotionEvent.ACTION_MOVE:

                float moveX = ev.getX();
                float moveY = ev.getY();

                float vx = moveX - touchDownX;
                float vy = moveY - touchDownY;

                // vy is measured from the down point, not from the previous move: down at y=300
                // then a move to y=320 gives vy=20 and sets isButtomMove, which stays set even if
                // the finger later returns above 300.
                if(!isTopMove&&vy<0)
                    isTopMove=true;

                if (!isButtomMove&&vy>0)
                    isButtomMove=true;
                Log.e("dy", "" + vy);
                // 向下滑动时，只有AppBar未完全展开才拦截事件
                if(isButtomMove){
                    if(StoreB2CActivity.state != AppBarStateChangeListener.State.EXPANDED){
                        // Both returns skip the super call below, so during a downward gesture the
                        // parent's own drag detection never sees these moves.
                        return true;
                    }else {
                        return false;
                    }
                }else break;
            case MotionEvent.ACTION_UP:break;

        }
        flag = flag || super.onInterceptTouchEvent(ev);

        return flag;
    }

    /**
     * 当滚动到底部时执行
     *
     * @param listener
     */
    public void registerOnScrollViewScrollToBottom(OnScrollBottomListener listener)
    {
        this._listener = listener;
    }

    public void unRegisterOnScrollViewScrollToBottom()
    {
        this._listener = null;
    }

    private OnScrollBottomListener _listener;

    public interface OnScrollBottomListener
    {
        void srollToBottom();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event)
    {
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev)
    {
        return super.onTouchEvent(ev);
    }

}

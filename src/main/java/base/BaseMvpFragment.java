/*
 * Builds the presenter in onCreate and takes the view from createView(), leaving the inflater and
 * container unused. onViewCreated then runs six empty hooks in a fixed order, and every hook
 * except initData and loadInitialData receives the view. Event delivery is opt-in through
 * registerEvent, and onDestroy ends it and releases the presenter.
 */
package base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.base.common.base.BasePresenter;
import com.base.common.util.event.Event;

import eventbus.EventBusUtil;

/**
 * The MVP fragments' base: creates the presenter, shows createView(), then calls the init hooks.
 * Java, so that subclasses may take the hooks' View as View or View?.
 */
public abstract class BaseMvpFragment<P extends BasePresenter<?>> extends Fragment implements EventBusUtil.Receiver {

    /**
     * Null until onCreate, so getPresenter called earlier returns null.
     */
    private P presenter;

    @NonNull
    public P getPresenter() {
        return presenter;
    }

    protected abstract P createPresenter();

    protected abstract View createView();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return createView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        readArguments(view);
        initView(view);
        initViews(view);
        initViewData(view);
        initData();
        loadInitialData();
    }

    @Override
    public void onDestroy() {
        // Stops events first, then clears the presenter's subscriptions through
        // BasePresenter.onDestroy, before the fragment itself is destroyed.
        EventBusUtil.INSTANCE.unregister(this);
        presenter.onDestroy();
        super.onDestroy();
    }

    /** With true, receiverEvent gets the events posted with EventBusUtil until false or onDestroy. */
    protected void registerEvent(boolean register) {
        if (register) EventBusUtil.INSTANCE.register(this);
        else EventBusUtil.INSTANCE.unregister(this);
    }

    /**
     * Ignores every event unless overridden, and events arrive only after registerEvent(true).
     */
    @Override
    public void receiverEvent(@NonNull Event<?> event) {}

    protected void readArguments(View view) {}

    protected void initView(View view) {}

    protected void initViews(View view) {}

    protected void initViewData(View view) {}

    protected void initData() {}

    protected void loadInitialData() {}
}

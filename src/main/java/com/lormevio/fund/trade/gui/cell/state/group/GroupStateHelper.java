/*
 * Keeps a keyed set of StateInterface components, lets callers drive each one by key, and passes
 * all their callbacks to two group-level listeners. Registering a component installs per-key
 * adapter listeners on it. When the component later reports a state change or asks for data, the
 * adapter forwards the event with its key to whichever group listener is set at that moment, or
 * drops it if none is set. Every key-based operation looks the component up first and does nothing
 * for an unknown key.
 */
package com.lormevio.fund.trade.gui.cell.state.group;

import android.support.annotation.Nullable;

import com.lormevio.fund.trade.gui.cell.state.OnRequestDataListener;
import com.lormevio.fund.trade.gui.cell.state.OnStateChangeListener;
import com.lormevio.fund.trade.gui.cell.state.StateBean;
import com.lormevio.fund.trade.gui.cell.state.StateInterface;

import java.util.HashMap;
import java.util.Map;

public class GroupStateHelper<K, V> implements GroupStateInterface<K, V> {

    private Map<K, StateInterface<V>> stateMap = new HashMap<>();

    private OnGroupStateChangeListener<K, V> onGroupStateChangeListener;

    /**
     * A component is reachable by the key-based methods only after this call; a second call with
     * an equal key replaces the map entry.
     */
    public void putStateInterface(K key, StateInterface<V> stateInterface) {

        stateInterface.setOnRequestDataListener(new InternalRequestDataListener(key));
        stateInterface.setOnStateChangeListener(new InternalStateChangeListener(key));

        stateMap.put(key, stateInterface);
    }

    @Nullable
    @Override
    public StateInterface<V> find(K key) {
        // Scans linearly, calling each stored key's equals with the argument, and returns null
        // when nothing matches; every key-based method treats that null as a silent no-op.
        for (Map.Entry<K, StateInterface<V>> entry : stateMap.entrySet()) {

            if (entry.getKey().equals(key)) {
                return entry.getValue();
            }
        }
        return null;
    }

    @Override
    public void resetAll() {
        for (Map.Entry<K, StateInterface<V>> entry : stateMap.entrySet()) {
            entry.getValue().reset();
        }
    }

    @Override
    public void reset(K key) {
        // The one-argument reset passes aliveLoading false, while the one-argument setStateSuccess
        // and setStateError below pass true.
        reset(key, false);
    }

    @Override
    public void reload(K key) {
        StateInterface<V> stateInterface = find(key);
        if (stateInterface != null) {
            stateInterface.reload();
        }
    }

    @Override
    public void setStateSuccess(K key, V data) {
        setStateSuccess(key, data, true);
    }

    @Override
    public void setStateError(K key) {
        setStateError(key, true);
    }

    @Override
    public void reset(K key, boolean aliveLoading) {
        StateInterface<V> stateInterface = find(key);
        if (stateInterface != null) {
            stateInterface.reset(aliveLoading);
        }
    }

    @Override
    public void setStateSuccess(K key, V data, boolean aliveLoading) {
        StateInterface<V> stateInterface = find(key);
        if (stateInterface != null) {
            stateInterface.setStateSuccess(data, aliveLoading);
        }
    }

    @Override
    public void setStateError(K key, boolean aliveLoading) {
        StateInterface<V> stateInterface = find(key);
        if (stateInterface != null) {
            stateInterface.setStateError(aliveLoading);
        }
    }

    @Override
    public void setOnGroupStateChangeListener(OnGroupStateChangeListener<K, V> onGroupStateChangeListener) {
        this.onGroupStateChangeListener = onGroupStateChangeListener;
    }

    @Override
    public void setOnGroupRequestDataListener(OnGroupRequestDataListener<K, StateInterface<V>> onGroupRequestDataListener) {
        this.onGroupRequestDataListener = onGroupRequestDataListener;
    }

    class InternalStateChangeListener implements OnStateChangeListener<V> {

        private K key;

        InternalStateChangeListener(K key) {
            this.key = key;
        }

        @Override
        public void onStateChange(StateInterface<V> stateInterface, StateBean.STATE oldState, StateBean.STATE newState) {
            // The group listener field is read on each event, so setting or replacing it after
            // components are registered still takes effect.
            if (onGroupStateChangeListener != null) {
                onGroupStateChangeListener.onStateChange(key, stateInterface, oldState, newState);
            }
        }
    }

    /**
     * Every InternalRequestDataListener reads this field at callback time; while it is null, data
     * requests from components are ignored.
     */
    private OnGroupRequestDataListener<K, StateInterface<V>> onGroupRequestDataListener;

    class InternalRequestDataListener implements OnRequestDataListener<StateInterface<V>> {

        private K key;

        InternalRequestDataListener(K key) {
            this.key = key;
        }

        @Override
        public void onRequestData(StateInterface<V> stateInterface) {
            if (onGroupRequestDataListener != null) {
                onGroupRequestDataListener.onRequestData(key, stateInterface);
            }
        }
    }
}

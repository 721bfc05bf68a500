/*
 * Keeps a map of state objects and drives each one by key, passing reset, reload, success and
 * error calls to the matching StateInterface and quietly skipping keys that were never registered.
 * When a state object is added, the helper puts its own listeners on it. Those listeners tag each
 * state change and data request with the object's key and pass it to one group-level listener. The
 * group listeners are read only when an event fires, so they can be set before or after members
 * are added. The force-less success and error overloads pass true, while reset(key) passes false.
 */
package com.lormevio.fund.lib_dependence.gui.cell.state.group;

import android.support.annotation.Nullable;

import com.lormevio.fund.lib_dependence.gui.cell.state.OnRequestDataListener;
import com.lormevio.fund.lib_dependence.gui.cell.state.OnStateChangeListener;
import com.lormevio.fund.lib_dependence.gui.cell.state.StateBean;
import com.lormevio.fund.lib_dependence.gui.cell.state.StateInterface;

import java.util.HashMap;
import java.util.Map;

public class GroupStateHelper<K, V> implements GroupStateInterface<K, V> {
    /**
     * HashMap keyed by K, so putting an equal key again replaces the earlier state object.
     */
    private Map<K, StateInterface<V>> stateMap = new HashMap<>();
    private OnGroupStateChangeListener<K, V> onGroupStateChangeListener;
    private OnGroupRequestDataListener<K, StateInterface<V>> onGroupRequestDataListener;

    public void putStateInterface(K key, StateInterface<V> stateInterface)
    {
        // Both listeners are bound to the key before the object is stored, so every callback from
        // this object is reported under that key.
        stateInterface.setOnRequestDataListener(new InternalRequestDataListener(key));
        stateInterface.setOnStateChangeListener(new InternalStateChangeListener(key));
        stateMap.put(key, stateInterface);
    }

    @Nullable
    @Override
    public StateInterface<V> find(K key) {
        // Uses a linear scan with equals instead of stateMap.get, so lookup time grows with the
        // group's size. Returning null for an unknown key makes every per-key method below a no-op
        // for that key.
        for (Map.Entry<K, StateInterface<V>> entry : stateMap.entrySet())
        {
            if (entry.getKey().equals(key))
            {
                return entry.getValue();
            }
        }
        return null;
    }

    @Override
    public void resetAll() {
        for (Map.Entry<K, StateInterface<V>> entry : stateMap.entrySet())
        {
            // Calls the no-argument reset() on each member, unlike reset(key), which passes force
            // false.
            entry.getValue().reset();
        }
    }

    @Override
    public void reset(K key) {
        reset(key, false);
    }

    @Override
    public void reload(K key) {
        StateInterface<V> stateInterface = find(key);
        if (stateInterface != null)
        {
            stateInterface.reload();
        }
    }

    @Override
    public void setStateSuccess(K key, V value) {
        // A success set without a force flag is forced, for example setStateSuccess("a", v)
        // becomes setStateSuccess("a", v, true).
        setStateSuccess(key, value, true);
    }

    @Override
    public void setStateError(K key) {
        setStateError(key, true);
    }

    @Override
    public void reset(K key, boolean force) {
        StateInterface<V> stateInterface = find(key);
        if (stateInterface != null)
        {
            stateInterface.reset(force);
        }
    }

    @Override
    public void setStateSuccess(K key, V value, boolean force) {
        StateInterface<V> stateInterface = find(key);
        if (stateInterface != null)
        {
            stateInterface.setStateSuccess(value, force);
        }
    }

    @Override
    public void setStateError(K key, boolean force) {
        StateInterface<V> stateInterface = find(key);
        if (stateInterface != null)
        {
            stateInterface.setStateError(force);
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

    /**
     * Bridges a member's callback, which carries only the StateInterface, to the group listener by
     * adding the captured key. It reads the helper's listener at the moment the event fires.
     */
    class InternalStateChangeListener implements OnStateChangeListener<V>
    {
        private K key;

        InternalStateChangeListener(K key) {
            this.key = key;
        }

        @Override
        public void onStateChange(StateInterface<V> stateInterface, StateBean.STATE oldState, StateBean.STATE newState) {
            if (onGroupStateChangeListener != null)
            {
                onGroupStateChangeListener.onStateChange(key, stateInterface, oldState, newState);
            }
        }
    }

     /**
      * Does the same for data requests: the request is dropped if no group request listener is set
      * at that moment.
      */
     class InternalRequestDataListener implements OnRequestDataListener<StateInterface<V>>
    {
        private K key;

        InternalRequestDataListener(K key) {
            this.key = key;
        }

        @Override
        public void onRequestData(StateInterface<V> stateInterface) {
            if (onGroupRequestDataListener != null)
            {
                onGroupRequestDataListener.onRequestData(key, stateInterface);
            }
        }
    }
}

package com.bravoria.rm.basecomp.gui.actions;

import java.util.ArrayList;

import org.eclipse.swt.widgets.Display;

/**
 * ActionEnabler repeatedly asks every registered StatefulUIEntity to check its
 * state. The check is run on the UI thread, after a background thread named
 * "ActionEnabler" has waited STATE_CHECK_DELAY milliseconds. The cycle is
 * started by the postEnabler method.
 *  
 */
public class ActionEnabler implements Runnable
{

    /**
     * Entities stay registered until removed; the list is only read on the UI thread, so
     * registering from other threads runs alongside that read.
     */
    private static ArrayList m_allEntities = new ArrayList();

    private static ActionEnabler m_theEnabler;

    // check for state every STATE_CHECK_DELAY milliseconds
    public static int STATE_CHECK_DELAY = 500;
    
    /**
     * Runs on the UI thread through asyncExec, so checkState calls may touch widgets directly.
     */
    public void run() {
        // Each pass schedules the next one, so the cycle never stops once postEnabler has been
        // called.
        checkEntityStates();
        // restart the timer
        postEnabler();
    }

    
    private ActionEnabler() {
        super();
    }
    
    /**
     * Lazy creation without locking; only called from the background thread in postEnabler.
     */
    private static ActionEnabler getEnabler() {
        if (m_theEnabler == null) {
            m_theEnabler = new ActionEnabler();
        }
        
        return m_theEnabler;
    }

    /**
     * initialzes the repeating timer that performs the check
     */
    public static void postEnabler() {
        (new Thread("ActionEnabler") {
            public void run() {
                // wait for a few milliesconds before re-checking to avoid
                // 'checking too often'
                try {
                    // If the sleep is interrupted the check is posted early rather than skipped.
                    sleep(STATE_CHECK_DELAY);
                } catch (Exception e) {
                }
                //post code execution on the UI thread
                Display.getDefault().asyncExec(ActionEnabler.getEnabler());
            }
        }).start();

    }
    
    public static void addEntity(StatefulUIEntity entity) {
        m_allEntities.add(entity);
    }
    
    /**
     * Removes only the first matching entry, so an entity added twice stays registered once.
     */
    public void removeEntity(StatefulUIEntity entity) {
        int foundIndex = m_allEntities.indexOf(entity);
        if (foundIndex != -1)
            m_allEntities.remove(foundIndex);
    }
    
    /**
     * Walks by index and rereads size each step, so entities added during a check are also checked
     * in the same pass.
     */
    private static void checkEntityStates() {
        for(int i=0; i < m_allEntities.size(); i++){
            ((StatefulUIEntity)m_allEntities.get(i)).checkState();
        }
    }

}

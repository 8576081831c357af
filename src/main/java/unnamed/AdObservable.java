package unnamed;

import java.util.Observable;

/** The observers of an ad chain (CascadeAdManager.addObserver): each notice reaches every observer. */
public class AdObservable extends Observable {
    @Override
    public void notifyObservers(Object arg) {
        setChanged();
        super.notifyObservers(arg);
    }
}

package unnamed;

public class CloseEvent {

}

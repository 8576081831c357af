package unnamed;

public interface SharedLoader extends RefreshKernel {

}

package unnamed;

public interface  TypeConstants {
    int TYPE_FIRST = 1;
    int TYPE_SECOND = 2;
    int TYPE_THIRD = 3;
}

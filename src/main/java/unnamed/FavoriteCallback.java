package unnamed;

public interface FavoriteCallback {
    public void setFavorite(boolean isCancel);

    public void setFavoriteNum(int num);
}

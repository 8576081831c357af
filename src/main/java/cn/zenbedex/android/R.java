package cn.zenbedex.android;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static final int td_dialog_enter = 0x7f01004c;

    public static final int td_dialog_exit = 0x7f01004d;
  }

  public static final class drawable {
    private drawable() {}

    public static final int td_loading = 0x7f070368;
  }

  public static final class id {
    private id() {}

    public static final int img = 0x7f090192;
  }

  public static final class layout {
    private layout() {}

    public static final int td_simpledialog = 0x7f0c0218;
  }

  public static final class style {
    private style() {}

    public static final int td_dialog_animation = 0x7f11031b;

    public static final int td_dialog_style = 0x7f11031c;
  }


}

package unnamed;

public interface StringConstants3 {

    String CONSTANT_A = StringDecoder.decrypt("");
    String CONSTANT_B = StringDecoder.decrypt("");
    String CONSTANT_C = StringDecoder.decrypt("");
}

package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 泛型解析工具类
 *
 * 该类用于在运行时通过反射解析父类(superclass)或接口(interfaces)的泛型参数类型。
 * 支持按多层类型参数索引解析嵌套泛型，解析失败时返回 null。
 *
 * 例如：
 *     public class Father<S, T> {}
 *     public class Son extends Father<String, Integer> {}
 *
 * 使用示例：
 *     Class<?> type = TypeResolver.getSuperclassTypeArg(Son.class, 1); // 返回 Integer
 *     Class<?> type2 = TypeResolver.getObjectSuperclassTypeArg(sonInstance, 1); // 返回 Integer
 *     Class<?> type3 = TypeResolver.getObjectInterfaceTypeArg(sonInstance, 0, 1); // 返回第二个泛型参数类型
 *
 * 注意：
 *     - 只解析直接父类和直接实现的接口上声明的泛型参数。
 */
public class TypeResolver {

    public static class TypeIndex {
        public int position; // 第几层泛型（如 0=一级，1=二级）
        public int argIndex; // 该层的泛型参数索引（如 0=第一个，1=第二个）

        public TypeIndex() {}

        public TypeIndex(int position, int argIndex) {
            this.position = position;
            this.argIndex = argIndex;
        }
    }

    /**
     * 固定索引模式（每一层都使用第一个索引的 argIndex）
     */
    public static class FixedTypeIndex extends TypeIndex {
        public FixedTypeIndex(int position, int argIndex) {
            this.position = position;
            this.argIndex = argIndex;
        }
    }

    /**
     * 获取父类(superclass)指定泛型参数的实际类型
     *
     * @param subClass 子类的Class对象
     * @param typeArgIndex 泛型参数的索引位置（从0开始）
     * @return 找到的泛型Class对象 或 null（如果未找到或解析失败）
     */
    public static Class<?> getSuperclassTypeArg(Class<?> subClass, int typeArgIndex) {
        if (subClass == null) return null;

        List<TypeIndex> indexs = new ArrayList<>(1);
        indexs.add(new FixedTypeIndex(Integer.MAX_VALUE, typeArgIndex));
        Class<?> oneClass = getSuperclassTypeArgFromList(subClass, indexs);
        if (oneClass != null) {
            return oneClass;
        }
        return null;
    }

    /**
     * 直接从对象实例中获取父类的泛型参数类型
     *
     * @param object 目标对象实例
     * @param indexs 下标数组，从0开始，表示要获取的泛型参数。
     *               如果是 FixedTypeIndex，将其position设置成Integer.MAX_VALUE，可处理多层嵌套的同参泛型返回。
     *               如果是 TypeIndex，可以精确至多层嵌套的不同位置的泛型返回。
     * @return 找到的泛型Class对象 或 null
     */
    public static Class<?> getObjectSuperclassTypeArgList(Object object, List<TypeIndex> indexs) {
        if (object == null) return null;
        return getSuperclassTypeArgFromList(object.getClass(), indexs);
    }

    /**
     * 通过对象实例获取父类指定泛型参数的实际类型
     *
     * @param object 目标对象实例
     * @param typeArgIndex 泛型参数的索引位置（从0开始）
     * @return 泛型Class对象 或 null（解析失败）
     */
    public static Class<?> getObjectSuperclassTypeArg(Object object, int typeArgIndex) {
        if (object == null) return null;
        return getSuperclassTypeArg(object.getClass(), typeArgIndex);
    }

    /**
     * 从实例对象中获取其自身定义的泛型接口参数（不是从父类中继承的）
     *
     * @param object 实例对象
     * @param interfaceIndex 接口索引（从0开始）
     * @param indexs 下标数组，从0开始，表示要获取的泛型参数。
     *               如果是 FixedTypeIndex，将其position设置成Integer.MAX_VALUE，可处理多层嵌套的同参泛型返回。
     *               如果是 TypeIndex，可以精确至多层嵌套的不同位置的泛型返回。
     * @return 泛型Class对象 或 null（解析失败）
     */
    public static Class<?> getObjectInterfaceTypeArgList(Object object, int interfaceIndex, List<TypeIndex> indexs) {
        if (object == null) return null;
        return getInterfaceTypeArgFromList(object.getClass(), interfaceIndex, indexs);
    }

    /**
     * 获取指定接口上泛型参数的实际类型
     *
     * @param subClass 子类的Class对象
     * @param interfaceIndex 接口索引（从0开始）
     * @param typeArgIndex 泛型的形参位置索引（从0开始）
     * @return 找到的泛型Class对象 或 null（如果未找到或解析失败）
     */
    public static Class<?> getInterfaceTypeArg(Class<?> subClass, int interfaceIndex, int typeArgIndex) {
        if (subClass == null) return null;
        List<TypeIndex> indexs = new ArrayList<>(1);
        indexs.add(new FixedTypeIndex(Integer.MAX_VALUE, typeArgIndex));
        Class<?> oneClass = getInterfaceTypeArgFromList(subClass, interfaceIndex, indexs);
        if (oneClass != null) {
            return oneClass;
        }
        return null;
    }

    /**
     * 通过对象实例获取接口泛型参数类型（与上面方法不同的是参数为具体实例对象）
     *
     * @param object 目标对象实例
     * @param interfaceIndex 接口索引（从0开始）
     * @param typeArgIndex 泛型的形参位置
     * @return 泛型Class对象 或 null（解析失败）
     */
    public static Class<?> getObjectInterfaceTypeArg(Object object, int interfaceIndex, int typeArgIndex) {
        if (object == null) return null;
        return getInterfaceTypeArg(object.getClass(), interfaceIndex, typeArgIndex);
    }

    /**
     * 判断某个类是否直接实现了至少一个接口（注意：这只判断是否实现了接口，并不关心是否指定了具体泛型类型）
     */
    public static boolean hasGenericInterfaces(Class<?> subClass) {
        if (subClass == null) return false;
        Type[] genericInterfaces = subClass.getGenericInterfaces();
        return genericInterfaces != null && genericInterfaces.length > 0;
    }

    /**
     * 判断某个类的父类中是否包含泛型类型信息
     */
    public static boolean hasGenericSuperclass(Class<?> subClass) {
        if (subClass == null) return false;
        return subClass.getGenericSuperclass() instanceof ParameterizedType;
    }

    /**
     * 通过对象实例判断其父类是否包含泛型（与上面方法不同的是参数为具体实例对象）
     */
    public static boolean hasObjectGenericSuperclass(Object object) {
        if (object == null) return false;
        return hasGenericSuperclass(object.getClass());
    }
    /**
     * 通过对象实例判断其是否实现了接口（与上面方法不同的是参数为具体实例对象）
     */
    public static boolean hasObjectGenericInterfaces(Object object) {
        if (object == null) return false;
        return hasGenericInterfaces(object.getClass());
    }

    // --- 基础解析方法 ---

    /**
     * （已弃用）按索引逐层解析泛型参数
     */
    @Deprecated
    private static Class<?> resolveTypeArgument(Type type, int position, int realPosition, boolean fixedIndex, List<TypeIndex> indexs) {
        if (fixedIndex) {
            if (type instanceof Class) {
                return (Class<?>) type;
            }
        } else {
            if (position >= realPosition) {
                if (type instanceof Class) {
                    return (Class<?>) type;
                } else if (type instanceof ParameterizedType) {
                    return (Class<?>) ((ParameterizedType) type).getRawType();
                }
            }
        }

        TypeIndex lastIndex = fixedIndex ? indexs.get(0) : indexs.get(position);

        if (type instanceof ParameterizedType) {
            ParameterizedType pType = (ParameterizedType) type;
            Type[] typeArgs = pType.getActualTypeArguments();
            int numTypeArgs = typeArgs.length;

            if (lastIndex.argIndex < 0 || lastIndex.argIndex >= numTypeArgs) {
                return null;
            }

            Type realType = typeArgs[lastIndex.argIndex];
            return resolveTypeArgument(realType, position + 1, realPosition, fixedIndex, indexs);
        }

        return null;
    }

    /**
     * 检查 indexs 参数是否合法，防止错误
     */
    private static void validateTypeArguments(List<TypeIndex> indexs) {
        if (indexs == null || indexs.isEmpty()) {
            throw new IllegalArgumentException(StringDecoder.decrypt(""));
        }
        if (indexs.get(0) instanceof FixedTypeIndex) {
            return;
        }
        int realPosition = indexs.size();
        for (int i = 0; i < realPosition; i++) {
            if (i != indexs.get(i).position) {
                throw new IllegalArgumentException(StringDecoder.decrypt(""));
            }
        }
    }

    /**
     * 内部核心方法：按索引逐层解析泛型参数，不再向下解析时返回当前类型的原始Class
     */
    private static Class<?> resolveTypeArgumentOrRaw(Type type, int position, int realPosition, boolean fixedIndex, List<TypeIndex> indexs) {
        if (fixedIndex || position < realPosition) {
            TypeIndex lastIndex = fixedIndex ? indexs.get(0) : indexs.get(position);
            if (type instanceof ParameterizedType) {
                ParameterizedType pType = (ParameterizedType) type;
                Type[] typeArgs = pType.getActualTypeArguments();
                int numTypeArgs = typeArgs.length;

                if (lastIndex.argIndex < 0 || lastIndex.argIndex >= numTypeArgs) {
                    if (position == 0 || !fixedIndex) {
                        return null;
                    }
                    return (Class<?>) pType.getRawType();
                }

                Type realType = typeArgs[lastIndex.argIndex];
                return resolveTypeArgumentOrRaw(realType, position + 1, realPosition, fixedIndex, indexs);
            }
        }

        if (type instanceof Class) {
            return (Class<?>) type;
        } else if (type instanceof ParameterizedType) {
            return (Class<?>) ((ParameterizedType) type).getRawType();
        }

        return null;
    }

    /**
     * 从接口泛型参数中获取指定类型
     *
     * @param subClass 实现接口的类
     * @param interfaceIndex 接口索引
     * @param indexs 下标数组，从0开始，表示要获取的泛型参数。
     *               如果是 FixedTypeIndex，将其position设置成Integer.MAX_VALUE，可处理多层嵌套的同参泛型返回。
     *               如果是 TypeIndex，可以精确至多层嵌套的不同位置的泛型返回。
     * @return 对应的Class对象 或 null
     */
    public static Class<?> getInterfaceTypeArgFromList(Class<?> subClass, int interfaceIndex, List<TypeIndex> indexs) {
        if (!hasGenericInterfaces(subClass) || indexs == null || indexs.isEmpty()) {
            return null;
        }

        Type[] interfaces = subClass.getGenericInterfaces();
        int numInterfaces = interfaces.length;

        if (interfaceIndex < 0 || interfaceIndex >= numInterfaces) {
            return null;
        }

        validateTypeArguments(indexs);
        boolean fixedIndex = indexs.get(0) instanceof FixedTypeIndex;
        int realPosition = indexs.size();

        Type genericInterface = interfaces[interfaceIndex];
        return resolveTypeArgumentOrRaw(genericInterface, 0, realPosition, fixedIndex, indexs);
    }

    /**
     * 从父类泛型参数中获取指定类型
     *
     * @param subClass 子类
     * @param indexs 下标数组，从0开始，表示要获取的泛型参数。
     *               如果是 FixedTypeIndex，将其position设置成Integer.MAX_VALUE，可处理多层嵌套的同参泛型返回。
     *               如果是 TypeIndex，可以精确至多层嵌套的不同位置的泛型返回。
     * @return 对应的Class对象 或 null
     */
    public static Class<?> getSuperclassTypeArgFromList(Class<?> subClass, List<TypeIndex> indexs) {
        if (!hasGenericSuperclass(subClass) || indexs == null || indexs.isEmpty()) {
            return null;
        }

        validateTypeArguments(indexs);
        boolean fixedIndex = indexs.get(0) instanceof FixedTypeIndex;
        int realPosition = indexs.size();

        Type genericSuperclass = subClass.getGenericSuperclass();
        return resolveTypeArgumentOrRaw(genericSuperclass, 0, realPosition, fixedIndex, indexs);
    }
}

/*
 * Returns the message descriptor at the given index among descriptor.proto's message types; an
 * index out of range throws.
 */
package unnamed;

import com.google.protobuf.DescriptorProtos;

/**
 * ProtoDescriptor获取帮助类
 */
public final class ProtoDescriptorHelper {
    public static Object getMessageType(int desp) {
        return DescriptorProtos.getDescriptor().getMessageTypes().get(desp);
    }
}

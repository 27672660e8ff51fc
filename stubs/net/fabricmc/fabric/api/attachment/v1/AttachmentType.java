// Stand-in for Fabric API's attachment type.
package net.fabricmc.fabric.api.attachment.v1;

import net.minecraft.resources.Identifier;

public record AttachmentType<A>(Identifier identifier) {
}

// Stand-in for Forge's RenderGameOverlayEvent; the plain one is Post.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;

import net.minecraftforge.eventbus.api.Event;

public class RenderGameOverlayEvent extends Event
{
	private final PoseStack matrixStack;
	private final ElementType type;

	public RenderGameOverlayEvent(PoseStack matrixStack, ElementType type)
	{
		this.matrixStack = matrixStack;
		this.type = type;
	}

	public PoseStack getMatrixStack()
	{
		return matrixStack;
	}

	public ElementType getType()
	{
		return type;
	}

	public enum ElementType
	{
		ALL, TEXT
	}

	public static class Text extends RenderGameOverlayEvent
	{
		private final ArrayList<String> left;
		private final ArrayList<String> right;

		public Text(PoseStack matrixStack, ArrayList<String> left, ArrayList<String> right)
		{
			super(matrixStack, ElementType.TEXT);
			this.left = left;
			this.right = right;
		}

		public boolean isCancelable()
		{
			return true;
		}

		public ArrayList<String> getLeft()
		{
			return left;
		}

		public ArrayList<String> getRight()
		{
			return right;
		}
	}
}

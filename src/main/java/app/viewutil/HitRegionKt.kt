/*
 * Maps layout nodes to the screen areas where they can be hit. collectHitRegions computes a node's
 * clip rect in root coordinates, intersects it with the region still unclaimed, records the result
 * by node id, recurses into children, then subtracts its own rect from that shared region, so
 * nodes visited earlier claim area first. The region and the map are mutated in place across the
 * whole recursion, so one of each serves a full traversal.
 */
package app.viewutil

import android.graphics.Region

import app.coords.Geometry
import app.geometry.ClipMatrix
import app.geometry.FloatRect
import app.geometry.Offset
import app.graphics.RectUtils
import app.layout.Node
import app.semantics.LayoutFlags
import app.semantics.LayoutNode
import app.semantics.Measurable
import app.semantics.NodeFlags
import app.semantics.NodeTools
import app.semantics.NodeUtils

import java.util.ArrayList
import java.util.LinkedHashMap

fun isUnattached(layoutNode: LayoutNode): Boolean {
    return NodeUtils.getOrNull(layoutNode.flags(), LayoutFlags.attached) == null
}

/**
 * Linear scan returning the first entry whose key matches, or null for an empty list or no match.
 */
fun findEntryByKey(key: Int, list: ArrayList<HitKey>): HitKey? {
    val length = list.size
    var i = 0
    while (i < length) {
        val tmp = list.get(i)
        if (tmp.key == key) {
            return list.get(i)
        }
        i = i + 1
    }
    return null
}

/**
 * Testing starts at the parent, so the node itself never matches; null once the chain ends.
 */
fun findAncestor(node: Node, predicate: (Node) -> Boolean): Node? {
    var cur = node.parent()
    while (cur != null) {
        if (predicate.invoke(cur)) {
            return cur
        }
        cur = cur.parent()
    }
    return null
}

fun collectHitRegions(crossingRegion: Region, root: LayoutNode, map: LinkedHashMap<Int, HitRegion>, node: LayoutNode) {
    val rootId = root.id
    val nodeOwner = node.owner
    val childId = node.id
    var notAttached = true
    if (nodeOwner.attached && nodeOwner.isLaidOut()) {
        notAttached = false
    }
    // Once nothing is left to claim, non-root nodes stop here, but the root continues.
    if (crossingRegion.isEmpty() && (childId != rootId)) {
        return
    }
    val isCustomClip = node.isCustomClip
    // Nodes that are not both attached and laid out are skipped unless they use a custom clip.
    if (notAttached && !isCustomClip) {
        return
    }
    var definedLayer = node.layer
    // Nodes merging their descendants are measured through the merging layer when there is one
    if (node.config.mergesDescendants) {
        val mergingLayer = NodeTools.findMergingLayer(node.owner)
        if (mergingLayer != null) {
            definedLayer = mergingLayer
        }
    }
    var coords = definedLayer.pass
    val clip: FloatRect = run {
        if (!definedLayer.hasNode) {
            return@run FloatRect.EMPTY
        }
        if (NodeUtils.getOrNull((definedLayer.measurable as Measurable).flags(), NodeFlags.clipped) == null) {
            return@run Geometry.boundsInRoot(coords)
        }
        if (!coords.hasSize()) {
            return@run FloatRect.EMPTY
        }
        val root1 = Geometry.findRoot(coords)
        var clipMatrix = coords.clip
        if (clipMatrix == null) {
            clipMatrix = ClipMatrix()
            clipMatrix.left = 0.0f
            clipMatrix.top = 0.0f
            clipMatrix.right = 0.0f
            clipMatrix.bottom = 0.0f
            coords.clip = clipMatrix
        }
        // Example: offset (4, 6), width 100 and height 50 give left -4, top -6, right 104, bottom
        // 56 before ancestor clipping.
        val offset = coords.localOffset(coords.anchor())
        clipMatrix.left = -Offset.getX(offset)
        clipMatrix.top = -Offset.getY(offset)
        clipMatrix.right = coords.width().toFloat() + Offset.getX(offset)
        // The low 32 bits of the packed extent hold the height
        clipMatrix.bottom = (coords.extent and 0xFFFFFFFFL).toInt().toFloat() + Offset.getY(offset)
        // Walk up to the root, clipping against every ancestor on the way
        while (true) {
            if (coords === root1) {
                return@run FloatRect(clipMatrix.left, clipMatrix.top, clipMatrix.right, clipMatrix.bottom)
            }
            coords.accumulateTo(clipMatrix, false, true)
            if (clipMatrix.isComplete()) {
                break
            }
            coords = coords.parent!!
        }
        FloatRect.EMPTY
    }

    val clipRegion = RectUtils.toRect(clip)
    val clipped = Region()
    clipped.set(clipRegion)
    // The root is stored under -1
    val useId = if ((childId == rootId)) -1 else childId
    // INTERSECT stores clip ∩ remaining region in clipped and returns true only when that result
    // is non-empty.
    if (clipped.op(crossingRegion, clipped, Region.Op.INTERSECT)) {
        map.put(useId, HitRegion(node, clipped.getBounds()))
        val children = node.children(false)
        // Children run from the highest index down, and each subtracts its area afterwards, so
        // lower-index siblings only get what is left.
        var i = children.size - 1
        while (i >= 0) {
            collectHitRegions(crossingRegion, root, map, children.get(i))
            i = i - 1
        }
        crossingRegion.op(clipRegion, crossingRegion, Region.Op.REVERSE_DIFFERENCE)
        return
    }
    // With no overlap, a custom-clip node still gets an entry: its parent's bounds, or a fixed 10
    // by 10 rect at the origin when the parent is missing or detached.
    if (isCustomClip) {
        val parent = node.parentNode()
        val parentOwner = parent?.owner
        val b = if (parent != null && parentOwner != null && parentOwner.attached) parent.bounds() else FloatRect(
            0f,
            0f,
            10.0f,
            10.0f
        )
        val rb = RectUtils.toRect(b)
        map.put(useId, HitRegion(node, rb))
        return
    }
    // Without overlap the root is still recorded, even with empty bounds; other nodes in that case
    // get no entry.
    if (useId == -1) {
        map.put(useId, HitRegion(node, clipped.getBounds()))
        return
    }
}

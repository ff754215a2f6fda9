/*
 * Player-only, permission-gated subcommand that takes the sender's WorldEdit selection and stores
 * it as the outpost's capture zone, serialized through Cuboid, on the Outpost entity.
 */
package gg.galleren.outpost.cmd;

import com.massivecraft.massivecore.command.requirement.RequirementHasPerm;
import com.massivecraft.massivecore.command.requirement.RequirementIsPlayer;
import com.massivecraft.massivecore.mixin.MixinMessage;
import com.sk89q.worldedit.bukkit.WorldEditPlugin;
import com.sk89q.worldedit.bukkit.selections.CuboidSelection;
import com.sk89q.worldedit.bukkit.selections.Selection;

import gg.galleren.outpost.Perm;
import gg.galleren.outpost.entity.MConf;
import gg.galleren.outpost.entity.Outpost;
import gg.galleren.outpost.util.Cuboid;

import org.bukkit.Bukkit;

public class CmdOutpostSetCapCuboid extends OutpostCommand
{
	public CmdOutpostSetCapCuboid() {
		this.addRequirements(RequirementIsPlayer.get());
		this.addRequirements(RequirementHasPerm.get(Perm.SETCAPCUBOID));
	}

	@Override
	public void perform()
	{	     
	    // WorldEdit is looked up by plugin name and cast directly, so this command needs WorldEdit
	    // installed.
	    WorldEditPlugin worldEdit = (WorldEditPlugin)Bukkit.getServer().getPluginManager().getPlugin("WorldEdit");
	    Selection sel = worldEdit.getSelection(me);

	    if(sel != null) {
	    	// Only a cuboid selection is stored, using its minimum and maximum corners; a
	    	// selection of any other shape is left alone and no message is sent.
	    	if (sel instanceof CuboidSelection) {
	    		// Valid selection
	    		Outpost.get().outpostCapCuboid = new Cuboid(sel.getMinimumPoint(), sel.getMaximumPoint()).serialize();
	    		MixinMessage.get().msgOne(me, MConf.get().capCuboidSetMsg);
	    	}
	    } else {
	    	MixinMessage.get().msgOne(me, MConf.get().pleaseMakeSelectionMsg);
	    }
	}
}

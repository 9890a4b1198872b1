#!/usr/bin/env python3
"""leftout.py CLOSURE_DIR TREE: prints the README section listing each first-commit file left out, with why
(from the compiler errors closure.py kept in CLOSURE_DIR)."""
import re, sys, os, subprocess, collections
W, tree = sys.argv[1], sys.argv[2]
first = set(subprocess.run(['git', '-C', tree, 'ls-tree', '-r', '--name-only', '644a181'], capture_output=True, text=True).stdout.split())
good = set(l.strip() for l in open(W + '/good.txt'))
reason = {}
for fn in sorted(os.listdir(W), key=lambda n: (int(re.sub(r'\D', '', n) or 0), n)):
    if not re.match(r'err-[jk]\d+\.txt', fn): continue
    lines = open(os.path.join(W, fn)).read().splitlines()
    for i, line in enumerate(lines):
        m = re.match(r'^(\S+\.(?:java|kt)):\d+(?::\d+)?: error: (.*)', line)
        if not m: continue
        f = os.path.relpath(m.group(1), tree) if m.group(1).startswith('/') else m.group(1)
        if f in reason: continue
        msg = m.group(2)
        if 'cannot find symbol' in msg:
            for l2 in lines[i + 1:i + 5]:
                s = re.search(r'symbol:\s+(?:class|variable|method)\s+(.*)', l2)
                if s: msg = 'needs ' + s.group(1).strip() + ' (missing or left out)'; break
        elif 'does not exist' in msg:
            msg = 'needs ' + msg.replace(' does not exist', '').strip() + ' (missing)'
        elif 'unresolved reference' in msg:
            msg = 'needs ' + msg.replace('unresolved reference', '').strip(" '.") + ' (missing or left out)'
        reason[f] = msg[:140]
left = sorted(f for f in first if f.startswith('src/main/java/') and f.endswith(('.java', '.kt')) and f not in good and os.path.exists(os.path.join(tree, f)))
print('## Files of the first commit still left out (%d)\n' % len(left))
print('Each uses something that is missing from this part of the program, or another left-out file; the first')
print('compiler error names it. The pom excludes the Java ones; Kotlin files not listed in its kotlin sourceDirs stay out.\n')
for f in left:
    print('- `%s`: %s' % (f[len('src/main/java/'):], reason.get(f, 'uses a left-out file')))
